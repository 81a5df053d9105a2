/*
 * Wraps one TradeBean.RECBean under REC, the single-record form of TradeBean's list.
 */
package com.elnonor.auction.bean;

public class TradeBeanS {

    private TradeBean.RECBean REC;

    public TradeBean.RECBean getREC() {
        return REC;
    }

    public void setREC(TradeBean.RECBean REC) {
        this.REC = REC;
    }

}
