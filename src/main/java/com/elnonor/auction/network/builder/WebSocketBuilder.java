/*
 * Opens an OkHttp WebSocket whose request carries the stored session cookies. getRequest must run
 * before newWebSocket, because newWebSocket uses the Request that getRequest stored in mRequest.
 * Each newWebSocket call builds a fresh OkHttpClient through getOkHttpClient and registers the
 * given callback as the socket listener.
 */
package com.elnonor.auction.network.builder;

import com.elnonor.auction.network.callback.WebSocketCallBack;
import com.elnonor.auction.utils.GsonUtil;
import com.elnonor.auction.utils.SharedPreferencesUtils;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class WebSocketBuilder {

    private Request mRequest;

    private OkHttpClient mOkHttpClient;

    /**
     * 获取OkHttpClient实例
     *
     * @return
     */
    public OkHttpClient getOkHttpClient() {
        // A new client is built on every call and overwrites mOkHttpClient, so sockets never share
        // a client.
        mOkHttpClient = new OkHttpClient.Builder()
                .readTimeout(3000, TimeUnit.SECONDS)//设置读取超时时间
                .writeTimeout(3000, TimeUnit.SECONDS)//设置写的超时时间
                .connectTimeout(6000, TimeUnit.SECONDS)//设置连接超时时间
                .build();
        return mOkHttpClient;
    }

    /**
     * 获取Request
     *
     * @param url
     * @return
     */
    public WebSocketBuilder getRequest(String url) {
        // Cookie entries are rebuilt as in the upload builder, but they are separated by "; " and
        // the language is fixed at cn instead of being read from preferences.
        Map<String, String> maps = GsonUtil.GsonToMaps(SharedPreferencesUtils.getInstance().getString("Cookie", ""));
        StringBuffer sb = new StringBuffer();
        if (maps != null) {
            for (String key : maps.keySet()) {
                sb.append(key);
                sb.append("=");
                sb.append(maps.get(key));
                sb.append("; ");
            }
        }
        mRequest = new Request.Builder()
                .url(url)
                .addHeader("Cookie",sb.toString() +"lang=cn; Path=/")
                .build();
        return this;
    }

    public void newWebSocket(WebSocketCallBack callBack) {
        // The callback is passed as OkHttp's listener, so WebSocketCallBack must be a
        // WebSocketListener.
        getOkHttpClient().newWebSocket(mRequest, callBack);
    }

}
