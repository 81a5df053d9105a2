package com.elnonor.auction.network.callback;

import okhttp3.WebSocketListener;

/**
 * The listener that WebSocketBuilder hands to OkHttp; callers override the events they need.
 */
public abstract class WebSocketCallBack extends WebSocketListener {
}
