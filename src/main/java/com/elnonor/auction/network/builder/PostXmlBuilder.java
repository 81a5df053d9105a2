/*
 * POST with an XML body fixed at construction and typed application/xml; charset=utf-8. build()
 * sends it through the @Body overload of RetrofitApi.post with the headers already on the builder,
 * on the io scheduler, with results on the main thread. There are no params methods, so the XML
 * text is the whole payload.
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
 * PostXml数据构建
 */
public class PostXmlBuilder extends RetrofitRequestBuilder<String, PostXmlBuilder>
{
    /**
     * Created by either constructor and reused unchanged by every build call.
     */
    RequestBody xmlParam;


    public PostXmlBuilder( String params) {
        xmlParam = RequestBody.create(MediaType.parse("application/xml; charset=utf-8"),  params);
    }

    public PostXmlBuilder( String params,  String BaseUrl) {
        // Overrides the inherited baseUrl before the body is built.
        this.baseUrl=BaseUrl;
        xmlParam = RequestBody.create(MediaType.parse("application/xml; charset=utf-8"), params);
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
                .post(url, headers, xmlParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }
}
