package com.elnonor.auction.network.paser;

import com.elnonor.auction.network.RequestUtils;
import com.elnonor.auction.network.bean.ModelBean2;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class PaserUtils {

    public <T> ModelBean2<T> fromJsonObject(String json) {
        return RequestUtils.getGson().fromJson(json, new TypeToken<ModelBean2<T>>() {
        }.getType());
    }

    public <T> ModelBean2<List<T>> fromJsonArray(String json) {
        return RequestUtils.getGson().fromJson(json, new TypeToken<ModelBean2<List<T>>>() {
        }.getType());
    }

}
