/*
 * Downloads a resource and returns the raw response body without saving it. build() writes a
 * Cookie header from the stored cookie map plus the language into the inherited headers. It then
 * calls the streaming download endpoint with params as the query, working on the io scheduler and
 * delivering on the main thread.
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

import okhttp3.ResponseBody;

public class BitmapBuilder extends RetrofitRequestBuilder<ResponseBody, BitmapBuilder> implements HasParamsable {


    @Override
    public Observable<ResponseBody> build() {
        // Stored cookies are kept as JSON in preferences. When GsonToMaps gives null, the header
        // holds only the lang cookie.
        final Map<String, String> maps = GsonUtil.GsonToMaps(SharedPreferencesUtils.getInstance().getString("Cookie", ""));
        StringBuffer stringBuffer = new StringBuffer();
        if (maps != null) {
            for (String key : maps.keySet()) {
                stringBuffer.append(key).append("=").append(maps.get(key)).append(";");
            }
        }
        // Example: stored {"sid":"x"} with lang "en" gives "sid=x;lang=en;Path=/". If no lang is
        // stored, it defaults to "cn".
        stringBuffer.append("lang=").append(SharedPreferencesUtils.getInstance().getString("lang", "cn")).append(";Path=/");
        headers.put("Cookie", stringBuffer.toString());

        return RetrofitConfig.initRetrofitConfig()
                .baseUrl(baseUrl).build()
                .create(RetrofitApi.class)
                .downloadFile(url, headers, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    @Override
    public BitmapBuilder params(Map<String, String> params) {
        this.params = params;
        return this;
    }

    @Override
    public BitmapBuilder addParams(String key, String val) {
        // Writes into the inherited params map, so that map must not be null. After params(map),
        // this changes the caller's own map.
        this.params.put(key, val);
        return this;
    }
}
