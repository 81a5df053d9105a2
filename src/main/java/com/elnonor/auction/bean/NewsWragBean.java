/*
 * Wraps a list of news items with a separate int total; both are returned as stored.
 */
package com.elnonor.auction.bean;

import java.util.List;

public class NewsWragBean {
    private int total;
    private List<NewsBean> data;

    public int getTotal() {
        return total;
    }

    public List<NewsBean> getData() {
        return data;
    }
}
