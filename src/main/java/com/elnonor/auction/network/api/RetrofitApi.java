/*
 * Retrofit service shared by every builder. Each method takes its url per call through @Url and a
 * header map, so one interface serves all endpoints. Text calls return Observable<String>. The
 * download call returns the raw ResponseBody.
 */
package com.elnonor.auction.network.api;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * 网络请求接口
 */
public interface RetrofitApi {

    @GET
    Observable<String> get(@Url String url, @HeaderMap Map<String, String> headers, @QueryMap Map<String, String> maps);

    /**
     * Each map entry becomes an URL-encoded form field in the body. For example, {a=1, b=2} is
     * sent as a=1&b=2.
     */
    @FormUrlEncoded
    @POST
    Observable<String> post(@Url String url, @HeaderMap Map<String, String> headers, @FieldMap Map<String, String> maps);

    /**
     * The RequestBody carries its own content type. This is how the JSON and XML builders pick
     * their format.
     */
    @POST
    Observable<String> post(@Url String url, @HeaderMap Map<String, String> headers, @Body RequestBody body);

    @Streaming
    @GET
    Observable<ResponseBody> downloadFile(@Url String url, @HeaderMap Map<String, String> headers, @QueryMap Map<String, String> maps);

    // 多图片和参数上传
    @Multipart
    @POST()
    Observable<String> upLoadFile(@Url String url, @HeaderMap Map<String, String> headers, @QueryMap Map<String, String> maps, @PartMap Map<String, RequestBody> file);

}
