/*
 * Carries a list of HisTradeBeanS.RECBean records. setREC keeps the caller's list, not a copy, and
 * REC is null until set.
 */
package com.elnonor.auction.bean;

import java.util.List;

public class HisTradeBean {

    private List<HisTradeBeanS.RECBean> REC;

    public List<HisTradeBeanS.RECBean> getREC() {
        return REC;
    }

    public void setREC(List<HisTradeBeanS.RECBean> REC) {
        this.REC = REC;
    }

}
