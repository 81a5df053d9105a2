/*
 * POST with a JSON body that is fixed when the builder is constructed. The body comes either from
 * an object passed through GsonUtil.GsonString or from a ready-made string, typed
 * application/json; charset=utf-8. build() sends it through the @Body overload of RetrofitApi.post
 * together with the headers already on the builder, on the io scheduler, with results on the main
 * thread. There are no params methods, so only the body carries data.
 */
package com.elnonor.auction.network.builder;

import com.elnonor.auction.network.RetrofitConfig;
import com.elnonor.auction.network.api.RetrofitApi;
import com.elnonor.auction.utils.GsonUtil;
import com.elnonor.auction.utils.SharedPreferencesUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * PostJson数据构建
 *
 */
public class PostJsonBuilder extends RetrofitRequestBuilder<String, PostJsonBuilder> {

    /**
     * Built once by whichever constructor runs. Every later build call sends this same body.
     */
    RequestBody jsonParam;

    public <T> PostJsonBuilder(T params) {
        // The object is converted at construction time, so later changes to params are not seen.
        jsonParam = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.GsonString(params));
    }

    public PostJsonBuilder(String jasonString) {
        jsonParam = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jasonString);
    }

    /**
     * Sets baseUrl in place of the inherited value, then builds the body the same way as the
     * one-string constructor.
     */
    public PostJsonBuilder(String jasonString,String BaseUrl) {
        this.baseUrl=BaseUrl;
        jsonParam = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jasonString);
    }

    @Override
    public Observable<String> build() {
        final Map<String, String> maps = GsonUtil.GsonToMaps(SharedPreferencesUtils.getInstance().getString("Cookie", ""));
        StringBuffer stringBuffer = new StringBuffer();
        if (maps != null) {
            for (String key : maps.keySet()) {
                stringBuffer.append(key).append("=").append(maps.get(key)).append("; ");
            }
        }


        return RetrofitConfig.initRetrofitConfig()
                .baseUrl(baseUrl).build()
                .create(RetrofitApi.class)
                .post(url, headers, jsonParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

}
