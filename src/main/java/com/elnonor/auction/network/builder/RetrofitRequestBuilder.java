package com.elnonor.auction.network.builder;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;

/**
 * What every request builder holds: the base URL (the JSON API host unless the caller sets
 * another), the path, the headers and the parameters.
 */
public abstract class RetrofitRequestBuilder<T, B extends RetrofitRequestBuilder<T, B>> {
    protected String baseUrl = "https://api.example/";
    protected String url;
    protected Map<String, String> headers = new HashMap<>();
    protected Map<String, String> params = new HashMap<>();

    @SuppressWarnings("unchecked")
    public B baseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return (B) this;
    }

    @SuppressWarnings("unchecked")
    public B url(String url) {
        this.url = url;
        return (B) this;
    }

    public abstract Observable<T> build();
}
