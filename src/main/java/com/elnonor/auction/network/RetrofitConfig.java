package com.elnonor.auction.network;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds the Retrofit instances of the request builders: String bodies and RxJava2 Observables.
 * When the system property auction.server is set (for example http://127.0.0.1:8080), every
 * request goes to that address with its own path and query instead of the host in the code.
 */
public class RetrofitConfig {
    public static final String SERVER_PROPERTY = "auction.server";
    private static final RetrofitConfig instance = new RetrofitConfig();
    private final OkHttpClient okHttpClient;

    private RetrofitConfig() {
        okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(serverInterceptor())
                .addInterceptor(getHttpLoggingInterceptor())
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    public static RetrofitConfig initRetrofitConfig() {
        return instance;
    }

    public Retrofit.Builder baseUrl(String baseUrl) {
        return retrofit(baseUrl, okHttpClient);
    }

    /** With a caller's own client, which gets the redirect put first. */
    public Retrofit.Builder baseUrl(String baseUrl, OkHttpClient client) {
        OkHttpClient.Builder redirected = client.newBuilder();
        redirected.interceptors().add(0, serverInterceptor());
        return retrofit(baseUrl, redirected.build());
    }

    private static Retrofit.Builder retrofit(String baseUrl, OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
    }

    public Interceptor getHttpLoggingInterceptor() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        return interceptor;
    }

    private static Interceptor serverInterceptor() {
        return chain -> {
            String server = System.getProperty(SERVER_PROPERTY);
            HttpUrl target = server == null || server.isEmpty() ? null : HttpUrl.parse(server);
            if (target == null) {
                return chain.proceed(chain.request());
            }
            HttpUrl url = chain.request().url().newBuilder()
                    .scheme(target.scheme()).host(target.host()).port(target.port()).build();
            return chain.proceed(chain.request().newBuilder().url(url).build());
        };
    }
}
