/*
 * Parses JSON envelopes into ModelBean2 with a generic type built at run time, using the shared
 * Gson from RequestUtils. The payload then decodes as the caller's class, or as a list of it.
 */
package com.elnonor.auction.network.paser;

import com.elnonor.auction.network.RequestUtils;
import com.elnonor.auction.network.bean.ModelBean2;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class PaserUtils {

    // T is erased at run time, so the caller names its class
    public <T> ModelBean2<T> fromJsonObject(String json, Class<T> type) {
        return RequestUtils.getGson().fromJson(json, TypeToken.getParameterized(ModelBean2.class, type).getType());
    }

    public <T> ModelBean2<List<T>> fromJsonArray(String json, Class<T> type) {
        // Nests List<type> inside ModelBean2, so passing Item.class gives ModelBean2<List<Item>>.
        return RequestUtils.getGson().fromJson(json, TypeToken.getParameterized(ModelBean2.class, TypeToken.getParameterized(List.class, type).getType()).getType());
    }

}
