/*
 * Carries a list of RepealBeanS.RECBean records. setREC keeps the caller's list, not a copy, and
 * REC is null until set.
 */
package com.elnonor.auction.bean;

import java.util.List;

public class RepealBean {

    private List<RepealBeanS.RECBean> REC;

    public List<RepealBeanS.RECBean> getREC() {
        return REC;
    }

    public void setREC(List<RepealBeanS.RECBean> REC) {
        this.REC = REC;
    }

}
