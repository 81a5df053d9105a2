package com.elnonor.auction.bean;

/**
 * The .apk link that the update page found; update is true when MainActivity's dialog started it.
 */
public class WebUpDateUrlBackMsgBean {
    private final String url;
    private final boolean update;

    public WebUpDateUrlBackMsgBean(String url, boolean update) {
        this.url = url;
        this.update = update;
    }

    public String getUrl() {
        return url;
    }

    public boolean isUpdate() {
        return update;
    }
}
