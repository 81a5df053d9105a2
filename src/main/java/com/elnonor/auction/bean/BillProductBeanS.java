/*
 * Holds a single BillProductBean.RECBean under REC instead of a list.
 */
package com.elnonor.auction.bean;

public class BillProductBeanS {

    private BillProductBean.RECBean REC;

    public BillProductBean.RECBean getREC() {
        return REC;
    }

    public void setREC(BillProductBean.RECBean REC) {
        this.REC = REC;
    }

}
