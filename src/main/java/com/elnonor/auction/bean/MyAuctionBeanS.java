/*
 * Holds one MyAuctionBean.RECBean, the record type MyAuctionBean carries as a list; REC is null
 * until set.
 */
package com.elnonor.auction.bean;

public class MyAuctionBeanS {

    private MyAuctionBean.RECBean REC;

    public MyAuctionBean.RECBean getREC() {
        return REC;
    }

    public void setREC(MyAuctionBean.RECBean REC) {
        this.REC = REC;
    }

}
