/*
 * Carries a list of GoodsRecordBeanS.RECBean records. setREC keeps the caller's list itself, not a
 * copy, and REC is null until set.
 */
package com.elnonor.auction.bean;

import java.util.List;

public class GoodsRecordBean {

    private List<GoodsRecordBeanS.RECBean> REC;

    public List<GoodsRecordBeanS.RECBean> getREC() {
        return REC;
    }

    public void setREC(List<GoodsRecordBeanS.RECBean> REC) {
        this.REC = REC;
    }

}
