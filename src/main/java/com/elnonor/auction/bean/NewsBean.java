/*
 * Read-only holder of one news item: its id, image URL and name, each kept as a string.
 */
package com.elnonor.auction.bean;

public class NewsBean {
    private String id;
    private String imgUrl;
    private String name;

    public String getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getName() {
        return name;
    }
}
