/*
 * Static factory that gives out request builders for query GETs, form POSTs, JSON or XML body
 * POSTs, raw downloads, file downloads and uploads, plus one shared Gson. Each factory call
 * returns a new builder, so builders never share request state with each other. Overloads that
 * take BaseUrl pass it to the builder constructor. The others leave the builder's inherited base
 * URL as it is. The caller then sets url and parameters on the builder and calls its build or
 * download method.
 */
package com.elnonor.auction.network;

import androidx.annotation.NonNull;

import com.elnonor.auction.network.builder.BitmapBuilder;
import com.elnonor.auction.network.builder.FileBuilder;
import com.elnonor.auction.network.builder.GetBuilder;
import com.elnonor.auction.network.builder.PostBuilder;
import com.elnonor.auction.network.builder.PostJsonBuilder;
import com.elnonor.auction.network.builder.PostXmlBuilder;
import com.elnonor.auction.network.builder.UpDateFileBuilder;
import com.elnonor.auction.network.builder.UpDateFileBuilder2;
import com.elnonor.auction.network.builder.WebSocketBuilder;
import com.google.gson.Gson;

/**
 * 请求工具类<br/>
 */
public class RequestUtils {
    /**
     * Null until the first getGson call. After that, the same instance is returned.
     */
    private static Gson mGson;
    /**
     * 获取自定义的Gson实例
     *
     * @return Gson
     */
    public static Gson getGson() {
        // Created lazily on first use, so classes that never ask for a Gson never create one.
        if (null == mGson) {
            synchronized (Gson.class) {
                mGson = new Gson();
            }
        }
        return mGson;
    }

    @NonNull
    public static GetBuilder get() {
        return new GetBuilder();
    }

    @NonNull
    public static GetBuilder get(String BaseUrl) {
        return new GetBuilder(BaseUrl);
    }

    @NonNull
    public static PostBuilder post() {
        return new PostBuilder();
    }

    @NonNull
    public static PostBuilder post(String BaseUrl) {
        return new PostBuilder(BaseUrl);
    }

    /**
     * The builder constructor turns params into the request body right away through
     * GsonUtil.GsonString. Changes made to params after this call are therefore not sent.
     */
    @NonNull
    public static <T> PostJsonBuilder postJson(T params) {
        return new PostJsonBuilder(params);
    }

    /**
     * The string is sent as the body exactly as given, with a JSON content type.
     */
    @NonNull
    public static PostJsonBuilder postJson(String jasonString, String BaseUrl) {
        return new PostJsonBuilder(jasonString, BaseUrl);
    }

    /**
     * The XML text is sent unchanged, with an application/xml content type.
     */
    @NonNull
    public static PostXmlBuilder postXml(String params) {
        return new PostXmlBuilder(params);
    }

    @NonNull
    public static PostXmlBuilder postXml(String params, String BaseUrl) {
        return new PostXmlBuilder(params, BaseUrl);
    }

    @NonNull
    public static BitmapBuilder getBitmap() {
        return new BitmapBuilder();
    }

    @NonNull
    public static FileBuilder getFile() {
        return new FileBuilder();
    }

    @NonNull
    public static WebSocketBuilder getWebSocket() {
        return new WebSocketBuilder();
    }

    @NonNull
    public static UpDateFileBuilder getUpDateFile() {
        return new UpDateFileBuilder();
    }

    @NonNull
    public static UpDateFileBuilder2 getUpDateFile2() {
        return new UpDateFileBuilder2();
    }

}
