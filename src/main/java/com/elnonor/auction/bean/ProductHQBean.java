/*
 * Carries a list of ProductHQBeanS.RECBean records. setREC keeps the caller's list, not a copy,
 * and REC is null until set.
 */
package com.elnonor.auction.bean;

import java.util.List;

public class ProductHQBean {

    private List<ProductHQBeanS.RECBean> REC;

    public List<ProductHQBeanS.RECBean> getREC() {
        return REC;
    }

    public void setREC(List<ProductHQBeanS.RECBean> REC) {
        this.REC = REC;
    }

}
