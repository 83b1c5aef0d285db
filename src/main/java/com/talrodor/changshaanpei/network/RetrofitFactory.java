package com.talrodor.changshaanpei.network;

import com.talrodor.changshaanpei.ApiService;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the app's ApiService. The server address is the system property "app.base.url" (runs and
 * tests point it at the local stub server) and defaults to the production address. The service is
 * built again when the property changes.
 */
public class RetrofitFactory {

    public static final String BASE_URL_PROPERTY = "app.base.url";
    public static final String DEFAULT_BASE_URL = "https://training.example/app/";

    private static ApiService sApiService;
    private static String sBaseUrl;

    private RetrofitFactory() {
    }

    /** The server address (the setting), ending with "/" as Retrofit requires. */
    public static String baseUrl() {
        String baseUrl = System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
        return baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
    }

    public static synchronized ApiService getInstance() {
        String baseUrl = baseUrl();
        if (sApiService == null || !baseUrl.equals(sBaseUrl)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .build();
            sApiService = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
            sBaseUrl = baseUrl;
        }
        return sApiService;
    }
}
