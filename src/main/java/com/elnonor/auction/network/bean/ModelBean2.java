package com.elnonor.auction.network.bean;

/**
 * The JSON API's envelope: {code, ...}.
 */
public class ModelBean2<T> {
    private int code;

    public int getCode() {
        return code;
    }
}
