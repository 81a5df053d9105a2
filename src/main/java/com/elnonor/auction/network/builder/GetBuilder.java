/*
 * GET request whose response body arrives as a String. build() fills the inherited headers with a
 * Cookie header, made from the stored cookies plus the language, and with the a_csrfToken and
 * a_token values from preferences. It then calls the get endpoint with params as the query string,
 * on the io scheduler, with results on the main thread. The BaseUrl constructor sets baseUrl. The
 * no-arg constructor keeps the inherited value.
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

public class GetBuilder extends RetrofitRequestBuilder<String, GetBuilder> implements HasParamsable {

    public GetBuilder(String BaseUrl) {
        this.baseUrl=BaseUrl;
    }

    public GetBuilder() {

    }


    @Override
    public Observable<String> build() {
        final Map<String, String> maps = GsonUtil.GsonToMaps(SharedPreferencesUtils.getInstance().getString("Cookie", ""));
        StringBuffer stringBuffer = new StringBuffer();
        if (maps != null) {
            for (String key : maps.keySet()) {
                // Each stored pair becomes "key=value; ". For example, {"sid":"x"} with lang "en"
                // gives "sid=x; lang=en;Path=/".
                stringBuffer.append(key).append("=").append(maps.get(key)).append("; ");
            }
        }

        stringBuffer.append("lang=").append(SharedPreferencesUtils.getInstance().getString("lang", "cn")).append(";Path=/");

        // put replaces any Cookie header already set on this builder, so every build rewrites it
        // from preferences.
        headers.put("Cookie", stringBuffer.toString());



        // Tokens that were never stored are sent as empty strings, not left out.
        headers.put("a_csrfToken", SharedPreferencesUtils.getInstance().getString("a_csrfToken",""));
        headers.put("a_token",  SharedPreferencesUtils.getInstance().getString("a_token",""));


        return RetrofitConfig
                .initRetrofitConfig()
                .baseUrl(baseUrl)
                .build()
                .create(RetrofitApi.class)
                .get(url, headers, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public GetBuilder params(Map<String, String> params) {
        this.params = params;
        return this;
    }

    @Override
    public GetBuilder addParams(String key, String val) {
        // Needs the inherited params map to be non-null. After params(map), this writes into the
        // caller's map.
        this.params.put(key, val);
        return this;
    }


}
