/*
 * Wraps one StoreBean.RECBean under REC, the single-record form of StoreBean's list.
 */
package com.elnonor.auction.bean;

public class StoreBeanS {

    private StoreBean.RECBean REC;

    public StoreBean.RECBean getREC() {
        return REC;
    }

    public void setREC(StoreBean.RECBean REC) {
        this.REC = REC;
    }

}
