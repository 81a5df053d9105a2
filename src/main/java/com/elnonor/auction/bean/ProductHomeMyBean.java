/*
 * Describes the quote list: data holds one DataBean per product, with its name, code and image and
 * a nested ProductPriceBean of numbers. Every field is private and is read through a getter only.
 */
package com.elnonor.auction.bean;

import java.util.List;

public class ProductHomeMyBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /** One product of the quote list; it is also posted on EventBus to the bid and sell forms. */
    public static class DataBean {
        private String productName;
        private String productCode;
        private String productImg;
        /**
         * This nested price record is null when unset, so callers of getProductPrice must check it
         * before reading the numbers.
         */
        private ProductPriceBean productPrice;

        public String getProductName() {
            return productName;
        }

        public String getProductCode() {
            return productCode;
        }

        public String getProductImg() {
            return productImg;
        }

        public ProductPriceBean getProductPrice() {
            return productPrice;
        }
    }

    /**
     * Price figures of one product, kept as doubles plus a long volumn; a field that is never
     * assigned reads as 0, so 0 cannot be told apart from a missing value.
     */
    public static class ProductPriceBean {
        private double fupanddown;
        private double lastDealPrice;
        private double ydayClosePrice;
        private long volumn;
        private double openPrice;
        private double higestBuyPrice;
        private double lowestSellPrice;
        private double fentrustValue;

        public double getFupanddown() {
            return fupanddown;
        }

        public double getLastDealPrice() {
            return lastDealPrice;
        }

        public double getYdayClosePrice() {
            return ydayClosePrice;
        }

        public long getVolumn() {
            return volumn;
        }

        public double getOpenPrice() {
            return openPrice;
        }

        public double getHigestBuyPrice() {
            return higestBuyPrice;
        }

        public double getLowestSellPrice() {
            return lowestSellPrice;
        }

        public double getFentrustValue() {
            return fentrustValue;
        }
    }
}
