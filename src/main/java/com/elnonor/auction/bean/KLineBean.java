/*
 * Holds data as a table: a list of rows, each row a list of strings.
 */
package com.elnonor.auction.bean;

import java.util.List;

public class KLineBean {
    private List<List<String>> data;

    public List<List<String>> getData() {
        return data;
    }
}
