package com.dorvanex.sdk.network;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClientInstance {
    private static Retrofit retrofit;
    private static Retrofit retrofitEternal;

    public static Retrofit getRetrofitInstance(String BASE_URL) {

        HttpLoggingInterceptor log = new HttpLoggingInterceptor();
        log.setLevel(HttpLoggingInterceptor.Level.BODY);
        new OkHttpClient.Builder();
        // Built once, so later calls return the cached instance and ignore their BASE_URL
        // argument.
        if (retrofit == null) {
            retrofit = new retrofit2.Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
    /**
     * Separate cache from getRetrofitInstance, so the two can use different base URLs, each fixed
     * by its first call.
     */
    public static Retrofit getRetrofitInstanceEternal(String BASE_URL) {
        if (retrofitEternal == null) {
            retrofitEternal = new retrofit2.Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofitEternal;
    }
}
