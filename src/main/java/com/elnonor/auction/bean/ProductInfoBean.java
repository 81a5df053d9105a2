/*
 * Carries a list of ProductInfoBeanS.RECBean records. setREC keeps the caller's list, not a copy,
 * and REC is null until set.
 */
package com.elnonor.auction.bean;

import java.util.List;

public class ProductInfoBean {

    private List<ProductInfoBeanS.RECBean> REC;

    public List<ProductInfoBeanS.RECBean> getREC() {
        return REC;
    }

    public void setREC(List<ProductInfoBeanS.RECBean> REC) {
        this.REC = REC;
    }


}
