/*
 * Wraps the list of banners held in its data field.
 */
package com.elnonor.auction.bean;

import java.util.List;

public class BannerWragBean {
    private List<BannerBean> data;

    public List<BannerBean> getData() {
        return data;
    }
}
