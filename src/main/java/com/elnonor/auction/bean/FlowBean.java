/*
 * Carries a list of FlowBeanS.RECBean records. setREC keeps the caller's own list, not a copy, and
 * REC stays null until it is set.
 */
package com.elnonor.auction.bean;

import java.util.List;

public class FlowBean {

    private List<FlowBeanS.RECBean> REC;

    public List<FlowBeanS.RECBean> getREC() {
        return REC;
    }

    public void setREC(List<FlowBeanS.RECBean> REC) {
        this.REC = REC;
    }

}
