/*
 * Read-only holder of one banner's image URL and jump link; it has no setters.
 */
package com.elnonor.auction.bean;

public class BannerBean {
    private String imgUrl;
    private String jumpLink;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getJumpLink() {
        return jumpLink;
    }
}
