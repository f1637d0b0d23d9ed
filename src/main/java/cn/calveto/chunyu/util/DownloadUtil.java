/*
 * Downloads one URL to a file with OkHttp and reports progress, success or failure through
 * OnDownloadListener. get() returns a single shared instance holding one OkHttpClient; download()
 * enqueues the request, and the callback streams the body into saveDir/name in 2048-byte reads,
 * reporting percent progress after each read.
 */
package cn.calveto.chunyu.util;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 文件下载工具类
 */
public class DownloadUtil {

    /**
     * Created lazily on the first get() and reused afterwards.
     */
    private static DownloadUtil downloadUtil;
    private final OkHttpClient okHttpClient;
    private Context context;
    private String TAG = "下载页面";

    public static DownloadUtil get() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    private DownloadUtil() {
        okHttpClient = new OkHttpClient();
    }

    /**
     * @param url      下载连接
     * @param saveDir  储存下载文件的SDCard目录
     * @param listener 下载监听
     */
    public void download(Context context, final String url, final String saveDir, final String name, final OnDownloadListener listener) {
        this.context = context.getApplicationContext();
        Request request = new Request.Builder().url(url).build();
        Log.i("gao", "开始下载，下载信息：" + url + "  savedir: " + saveDir);
        // OkHttp runs these callbacks on its own background thread, so every listener method is
        // called off the main thread; a listener that updates views must switch threads itself.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network failures such as no connection or a timeout end here, before any file is
                // opened.
                Log.i("gao", "onFailure: " + e.toString());
                // 下载失败
                listener.onDownloadFailed();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                try {
                    is = response.body().byteStream();
                    // An error status such as 404 is a failure: its page is not saved as the file.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // contentLength() is -1 when the server sends no length.
                    long total = response.body().contentLength();
                    File file = new File(saveDir, name);
                    Log.w("gao file ", "最终路径：" + file);

                    // An existing file of the same name is truncated and overwritten.
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // Percent of the total bytes written so far: 1024 of 4096 bytes gives 25.
                        // Without a content length (total -1) it stays 0.
                        int progress = total > 0 ? (int) (sum * 1.0f / total * 100) : 0;
                        // 下载中
                        listener.onDownloading(progress);
                    }
                    // Success is reported only after the whole body has been written and flushed.
                    fos.flush();
                    // 下载完成
                    listener.onDownloadSuccess(file);
                } catch (Exception e) {
                    // Any exception, from the status check, file creation, a read or write, or the
                    // listener itself, ends in onDownloadFailed.
                    listener.onDownloadFailed();
                } finally {
                    // Each stream is closed in its own try so a failing close of one still lets
                    // the other close.
                    try {
                        if (is != null)
                            is.close();
                    } catch (IOException e) {
                    }
                    try {
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {
                    }
                }
            }
        });
    }


    /**
     * @param url
     * @return 原样返回下载连接
     */
    public String getNameFromUrl(String url) {
        return url;
    }

    public interface OnDownloadListener {
        /**
         * 下载成功
         */
        void onDownloadSuccess(File file);

        /**
         * @param progress 下载进度
         *                 进度范围0-100
         */
        void onDownloading(int progress);

        /**
         * 下载失败
         */
        void onDownloadFailed();
    }
}
