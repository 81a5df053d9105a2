/*
 * Form POST whose response body arrives as a String. build() sets the Cookie, a_csrfToken and
 * a_token headers from preferences the same way GetBuilder does. It then sends params as
 * URL-encoded form fields through the @FieldMap overload of RetrofitApi.post. The request runs on
 * the io scheduler and results come back on the main thread.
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

/**
 * PostFormData表单构建
 */
public class PostBuilder extends RetrofitRequestBuilder<String, PostBuilder> implements HasParamsable {
    public PostBuilder() {
    }

    public PostBuilder(String BaseUrl) {
        this.baseUrl=BaseUrl;
    }

    @Override
    public Observable<String> build() {
        final Map<String, String> maps = GsonUtil.GsonToMaps(SharedPreferencesUtils.getInstance().getString("Cookie", ""));
        StringBuffer stringBuffer = new StringBuffer();
        if (maps != null) {
            for (String key : maps.keySet()) {
                // For example, {"sid":"x"} with lang "en" gives the header "sid=x;
                // lang=en;Path=/". When GsonToMaps gives null, only the lang part is sent.
                stringBuffer.append(key).append("=").append(maps.get(key)).append("; ");
            }
        }
        stringBuffer.append("lang=").append(SharedPreferencesUtils.getInstance().getString("lang", "cn")).append(";Path=/");
        headers.put("Cookie", stringBuffer.toString());


        // Missing tokens are sent as empty header values.
        headers.put("a_csrfToken", SharedPreferencesUtils.getInstance().getString("a_csrfToken",""));
        headers.put("a_token",  SharedPreferencesUtils.getInstance().getString("a_token",""));


        return RetrofitConfig.initRetrofitConfig()
                .baseUrl(baseUrl).build()
                .create(RetrofitApi.class)
                .post(url, headers, params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());

    }

    @Override
    public PostBuilder params(Map<String, String> params) {
        this.params = params;
        return this;
    }

    @Override
    public PostBuilder addParams(String key, String val) {
        // Writes into the current params map. After params(map), that is the caller's own map.
        this.params.put(key, val);
        return this;
    }
}
