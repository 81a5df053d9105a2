/*
 * Wraps a nested DataBean with an int status and three strings: link, newVersion and content. When
 * never set, status reads 0 and the strings read null.
 */
package com.elnonor.auction.bean;

public class VersionBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int status;
        private String link;
        private String newVersion;
        private String content;

        public int getStatus() {
            return status;
        }

        public String getLink() {
            return link;
        }

        public String getNewVersion() {
            return newVersion;
        }

        public String getContent() {
            return content;
        }
    }
}
