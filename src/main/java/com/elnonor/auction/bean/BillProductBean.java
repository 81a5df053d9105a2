/*
 * Holds a reply whose REC is a list of entries with five string fields, each named after its key
 * so a name-based mapper can fill it. getREC returns the list itself, which stays null if the
 * reply has no REC.
 */
package com.elnonor.auction.bean;

import java.util.List;

public class BillProductBean {

    private List<RECBean> REC;

    public List<RECBean> getREC() {
        return REC;
    }

    public void setREC(List<RECBean> REC) {
        this.REC = REC;
    }

    /**
     * BillProductBeanS also uses this type on its own, so any change to its fields affects both.
     */
    public static class RECBean {

        private String CO_I;
        private String CO_N;
        private String S_M_Q;
        private String M_S_M_Q;
        private String S_E_D;

        public String getCO_I() {
            return CO_I;
        }

        public void setCO_I(String CO_I) {
            this.CO_I = CO_I;
        }

        public String getCO_N() {
            return CO_N;
        }

        public void setCO_N(String CO_N) {
            this.CO_N = CO_N;
        }

        public String getS_M_Q() {
            return S_M_Q;
        }

        public void setS_M_Q(String S_M_Q) {
            this.S_M_Q = S_M_Q;
        }

        public String getM_S_M_Q() {
            return M_S_M_Q;
        }

        public void setM_S_M_Q(String M_S_M_Q) {
            this.M_S_M_Q = M_S_M_Q;
        }

        public String getS_E_D() {
            return S_E_D;
        }

        public void setS_E_D(String S_E_D) {
            this.S_E_D = S_E_D;
        }
    }
}
