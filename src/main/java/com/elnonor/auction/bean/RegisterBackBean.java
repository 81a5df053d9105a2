/*
 * Wraps a single result string in a nested DataBean; getData returns null when data was never set.
 */
package com.elnonor.auction.bean;

public class RegisterBackBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String result;

        public String getResult() {
            return result;
        }
    }
}
