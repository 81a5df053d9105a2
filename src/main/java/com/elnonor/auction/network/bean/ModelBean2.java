package com.elnonor.auction.network.bean;

/**
 * The JSON API's envelope: {code, data}.
 */
public class ModelBean2<T> {
    private int code;
    private T data;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
