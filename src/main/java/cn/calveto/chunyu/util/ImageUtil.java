/*
 * Helps with images: draws a view into a bitmap, saves a bitmap to the device's picture gallery,
 * and loads a URL into an ImageView with Glide, with or without a loading placeholder.
 */
package cn.calveto.chunyu.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import cn.calveto.chunyu.R;

import com.bumptech.glide.Glide;

public class ImageUtil {
    // 创建一个和该View相同大小的图片
    public static Bitmap createBitmapByView(View view) {
        // Uses the view's current size, so it must already be laid out; a width or height of 0
        // makes createBitmap throw IllegalArgumentException.
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                Bitmap.Config.ARGB_8888);
        // 将该图片作为画布
        Canvas canvas = new Canvas(returnedBitmap);
        // White is painted first so transparent areas of the view come out white in the bitmap.
        canvas.drawColor(Color.WHITE);
        // 将该布局的内容画到画布上
        view.draw(canvas);
        return returnedBitmap;
    }

    /**
     * 保存图片
     *
     * @param context
     * @param bitmap
     * @param filename 保存的文件名
     * @param fileDesc 保存的文件描述
     * @return
     */
    public static String saveImage(Context context, Bitmap bitmap, String filename, String fileDesc) {
        String url = "";
        // insertImage returns the content URI string of the saved image, or null when the insert
        // fails; an exception leaves the empty string.
        try {
            //图片允许保存在相册,返回url
            url = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, filename, fileDesc);
        } catch (Exception e) {
        }
        return url;
    }

    /**
     * 加载图片到控件
     *
     * @param view
     * @param url
     */
    public static void loadImageToView(ImageView view, String url) {
        loadImageToView(view, url, Boolean.TRUE);
    }

    /**
     * 加载图片到控件
     *
     * @param view
     * @param url
     */
    public static void loadImageToView(ImageView view, String url, Boolean isHolder) {
        try {
            // isHolder is unboxed here, so null throws; the catch logs it and no image is loaded.
            if (isHolder) {
                Glide.with(view)
                        .load(url)
                        .placeholder(R.drawable.ic_loading)
                        .error(R.drawable.ic_loading_picture_error)
                        .into(view);
            } else {
                Glide.with(view)
                        .load(url)
                        .error(R.drawable.ic_loading_picture_error)
                        .into(view);
            }
        } catch (Exception e) {
            Log.i("gao", "image error " + e.toString());
        }
    }
}
