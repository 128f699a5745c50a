/*
 * Caches one ApiService per base URL string. It builds the shared OkHttp client on first use, so
 * all services reuse its connection pool and timeouts.
 */
package com.bm.recruit.rxmvp.request;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One ApiService per base URL, over a shared OkHttp client, with Gson bodies and RxJava answers.
 */
public class RetrofitClient {

    private static final Map<String, ApiService> SERVICES = new HashMap<>();
    private static OkHttpClient sClient;

    /**
     * synchronized guards both the HashMap and the lazy client, so two threads asking for a new
     * URL at once do not each build a service.
     */
    public static synchronized ApiService getApiService(String baseUrl) {
        // Keys are exact strings and entries are never removed, so the map grows by one for each
        // distinct base URL.
        ApiService service = SERVICES.get(baseUrl);
        if (service == null) {
            if (sClient == null) {
                sClient = new OkHttpClient.Builder()
                        .connectTimeout(15, TimeUnit.SECONDS)
                        .readTimeout(20, TimeUnit.SECONDS)
                        .build();
            }
            service = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(sClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
            SERVICES.put(baseUrl, service);
        }
        return service;
    }
}
