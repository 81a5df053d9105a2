/*
 * Mutable holder of three strings, area, buy and sell; unlike the other beans it has setters, so
 * code can fill rows itself.
 */
package com.elnonor.auction.bean;

public class DepthBean {
    private String area;
    private String buy;
    private String sell;

    public String getArea() {
        return area;
    }

    public String getBuy() {
        return buy;
    }

    public String getSell() {
        return sell;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setBuy(String buy) {
        this.buy = buy;
    }

    public void setSell(String sell) {
        this.sell = sell;
    }
}
