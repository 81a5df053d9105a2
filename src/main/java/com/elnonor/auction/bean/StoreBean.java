/*
 * Holds a list of REC records, each a flat set of fifteen String values with pass-through getters
 * and setters and no checks or conversion. The outer object only stores the list. StoreBeanS
 * reuses the nested RECBean to carry a single record, so both shapes share one record type.
 */
package com.elnonor.auction.bean;

import java.util.List;

public class StoreBean {

    /**
     * Null until setREC is called. The same list reference is stored and returned, never copied,
     * so changes a caller makes to the list show through every holder, and an empty list stays
     * empty rather than becoming null.
     */
    private List<RECBean> REC;

    public List<RECBean> getREC() {
        return REC;
    }

    public void setREC(List<RECBean> REC) {
        this.REC = REC;
    }

    /**
     * Static, so a record can exist without an outer StoreBean; StoreBeanS depends on this when it
     * holds one record on its own.
     */
    public static class RECBean {

        /**
         * Every value is kept as a raw String with no parsing, trimming or validation. A field
         * that was never set reads back as null, so any reader that compares or computes with
         * these values must check for null and parse them itself.
         */
        private String B_I;
        private String C_I;
        private String C_N;
        private String W_N;
        private String D_Q;
        private String D_D;
        private String D_R;
        private String B_S;
        private String D_S;
        private String D_M;
        private String R_Q;
        private String WA_I;
        private String WA_N;
        private String E_QTY;
        private String HOLD;

        /**
         * Each accessor below reads or writes only its own field. Setting null clears that field,
         * and no setter changes any other value.
         */
        public String getB_I() {
            return B_I;
        }

        public void setB_I(String B_I) {
            this.B_I = B_I;
        }

        public String getC_I() {
            return C_I;
        }

        public void setC_I(String C_I) {
            this.C_I = C_I;
        }

        public String getC_N() {
            return C_N;
        }

        public void setC_N(String C_N) {
            this.C_N = C_N;
        }

        public String getW_N() {
            return W_N;
        }

        public void setW_N(String W_N) {
            this.W_N = W_N;
        }

        public String getD_Q() {
            return D_Q;
        }

        public void setD_Q(String D_Q) {
            this.D_Q = D_Q;
        }

        public String getD_D() {
            return D_D;
        }

        public void setD_D(String D_D) {
            this.D_D = D_D;
        }

        public String getD_R() {
            return D_R;
        }

        public void setD_R(String D_R) {
            this.D_R = D_R;
        }

        public String getB_S() {
            return B_S;
        }

        public void setB_S(String B_S) {
            this.B_S = B_S;
        }

        public String getD_S() {
            return D_S;
        }

        public void setD_S(String D_S) {
            this.D_S = D_S;
        }

        public String getD_M() {
            return D_M;
        }

        public void setD_M(String D_M) {
            this.D_M = D_M;
        }

        public String getR_Q() {
            return R_Q;
        }

        public void setR_Q(String R_Q) {
            this.R_Q = R_Q;
        }

        public String getWA_I() {
            return WA_I;
        }

        public void setWA_I(String WA_I) {
            this.WA_I = WA_I;
        }

        public String getWA_N() {
            return WA_N;
        }

        public void setWA_N(String WA_N) {
            this.WA_N = WA_N;
        }

        public String getE_QTY() {
            return E_QTY;
        }

        public void setE_QTY(String E_QTY) {
            this.E_QTY = E_QTY;
        }

        public String getHOLD() {
            return HOLD;
        }

        public void setHOLD(String HOLD) {
            this.HOLD = HOLD;
        }
    }
}
