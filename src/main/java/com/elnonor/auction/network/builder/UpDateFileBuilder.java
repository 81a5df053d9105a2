/*
 * Multipart upload of files together with string params. fileParams and addFileParams collect
 * files. build() turns each file into an image/png RequestBody stored in mapFile under a part name
 * that includes the file's name. It adds the Cookie, a_csrfToken and a_token headers from
 * preferences, and sends params as the query and mapFile as the multipart parts. The request runs
 * on the io scheduler and results come back on the main thread.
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

public class UpDateFileBuilder extends RetrofitRequestBuilder<String, UpDateFileBuilder> {

    /**
     * fileParams replaces this list. addFileParams appends to whatever list is current, so after
     * fileParams it adds to the caller's list.
     */
    List<File> fileList = new LinkedList<>();


    //自定义多文件上传规则:通过linkdmap 直接添加key 创建RequestBody 来上传多文件
    Map<String, RequestBody> mapFile = new LinkedHashMap<>();

    @Override
    public Observable<String> build() {
        //自定义多文件上传规则:通过linkdmap 直接添加key 创建RequestBody 来上传多文件
        for (int i = 0; i < fileList.size(); i++) {
            //文件体
            RequestBody mFile = RequestBody.create(MediaType.parse("image/png"), fileList.get(i));

            // 添加图片
            // key 必须和后台的key值一致
            mapFile.put("files\";filename=\"" + fileList.get(i).getName(), mFile);
        }


        final Map<String, String> maps = GsonUtil.GsonToMaps(SharedPreferencesUtils.getInstance().getString("Cookie", ""));
        StringBuffer stringBuffer = new StringBuffer();
        if (maps != null) {
            for (String key : maps.keySet()) {
                stringBuffer.append(key).append("=").append(maps.get(key)).append(";");
            }
        }
        stringBuffer.append("lang=").append(SharedPreferencesUtils.getInstance().getString("lang", "cn")).append(";Path=/");
        // For example, {"sid":"x"} with lang "en" gives "sid=x;lang=en;Path=/". These entries are
        // separated by ";" with no space.
        headers.put("Cookie", stringBuffer.toString());

        headers.put("a_csrfToken", SharedPreferencesUtils.getInstance().getString("a_csrfToken",""));
        headers.put("a_token",  SharedPreferencesUtils.getInstance().getString("a_token",""));



        return RetrofitConfig.initRetrofitConfig()
                .baseUrl(baseUrl).build()
                .create(RetrofitApi.class)
                .upLoadFile(url, headers, params, mapFile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    public UpDateFileBuilder params(Map<String, String> params) {
        // putAll merges into the existing map instead of replacing it, unlike the other builders.
        // The inherited params map must therefore not be null.
        this.params.putAll(params);
        return this;
    }

    public UpDateFileBuilder addParams(String key, String val) {
        this.params.put(key, val);
        return this;
    }

    public UpDateFileBuilder fileParams(List<File> fileLists) {
        this.fileList = fileLists;
        return this;
    }

    public UpDateFileBuilder addFileParams(File fileLists) {
        this.fileList.add(fileLists);
        return this;
    }


}
