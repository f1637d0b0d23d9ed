/*
 * Supplies one shared Retrofit client that uses an RxJava call adapter and a fastjson converter.
 */
package cn.calveto.chunyu.http;

import cn.calveto.chunyu.common.Config;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public class RetrofitUtil {

    private static Retrofit retrofit;

    //首次调用时按 Config.BaseUrl 创建
    public static synchronized Retrofit getInstance() {
        // The method locks the class, so callers racing on the first call build only one instance;
        // the URL is read once.
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(Config.BaseUrl)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addConverterFactory(Retrofit2ConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
