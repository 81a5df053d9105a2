/*
 * Builds a multipart upload request that posts the collected image files together with form
 * parameters and session headers, and returns an Observable of the raw response text. Callers fill
 * params and files through the chained setters and then call build(). build() wraps each file as a
 * part, assembles the Cookie and token headers from stored preferences, and hands everything to
 * RetrofitApi.upLoadFile. The request is subscribed on the io scheduler and its result is
 * delivered on the Android main thread.
 */
package com.elnonor.auction.network.builder;

import com.elnonor.auction.network.RetrofitConfig;
import com.elnonor.auction.network.api.RetrofitApi;
import com.elnonor.auction.utils.GsonUtil;
import com.elnonor.auction.utils.SharedPreferencesUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class UpDateFileBuilder2 extends RetrofitRequestBuilder<String, UpDateFileBuilder2> {

    //    表单数据
    List<File> fileList = new LinkedList();
    //    form data 提交图片文件封装后的map
    Map<String, RequestBody> mapFile = new LinkedHashMap<>();

    public UpDateFileBuilder2() {
    }

    @Override
    public Observable<String> build() {
        // Each file becomes a part typed image/png, and the key embeds the filename after the
        // field name, so a.png gives the key file";filename="a.png. Two files with the same name
        // share one key, so only the last survives. Because mapFile is a field, parts from an
        // earlier build() stay in the map.
        for (int i = 0; i < fileList.size(); i++) {
            RequestBody data = RequestBody.create(MediaType.parse("image/png"), fileList.get(i));
            mapFile.put("file" + "\";filename=\"" + fileList.get(i).getName(), data);
        }


        // The stored Cookie value is parsed as a JSON map, and each entry is written as key=value;
        // so {"sid":"x"} yields sid=x; before the language and path parts. When the parse gives
        // null, only the language and path parts are sent.
        Map<String, String> maps = GsonUtil.GsonToMaps(SharedPreferencesUtils.getInstance().getString("Cookie", ""));
        StringBuffer sb = new StringBuffer();
        if (maps != null) {
            for (String key : maps.keySet()) {
                sb.append(key);
                sb.append("=");
                sb.append(maps.get(key));
                sb.append(";");
            }
        }

        // lang falls back to cn when no value is stored.
        headers.put("Cookie", sb.toString() +
                "lang=" + SharedPreferencesUtils.getInstance().getString("lang", "cn") +
                ";Path=/");
        headers.put("a_csrfToken", SharedPreferencesUtils.getInstance().getString("a_csrfToken", ""));
        headers.put("a_token", SharedPreferencesUtils.getInstance().getString("a_token", ""));
        return RetrofitConfig
                .initRetrofitConfig()
                .baseUrl(baseUrl)
                .build().create(RetrofitApi.class)
                .upLoadFile(url, headers, params, mapFile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public UpDateFileBuilder2 params(Map<String, String> map) {
        params.putAll(map);
        return this;
    }

    public UpDateFileBuilder2 addParams(String key, String value) {
        params.put(key, value);
        return this;
    }

    public UpDateFileBuilder2 fileParams(List<File> fileList) {
        this.fileList = fileList;
        return this;
    }

    public UpDateFileBuilder2 addFileParams(File file) {
        this.fileList.add(file);
        return this;
    }


}
