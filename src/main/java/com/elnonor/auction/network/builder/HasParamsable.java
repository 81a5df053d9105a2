/*
 * Contract for builders that accept request parameters, as a whole map or one pair at a time.
 */
package com.elnonor.auction.network.builder;

import java.util.Map;

/**
 * 添加请求参数
 *
 */
public interface HasParamsable {

    RetrofitRequestBuilder params(Map<String, String> params);

    RetrofitRequestBuilder addParams(String key, String val);

}
