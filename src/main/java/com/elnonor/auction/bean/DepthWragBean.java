/*
 * Holds data as a list of lists of string lists, three levels deep.
 */
package com.elnonor.auction.bean;

import java.util.List;

public class DepthWragBean {
    private List<List<List<String>>> data;

    public List<List<List<String>>> getData() {
        return data;
    }
}
