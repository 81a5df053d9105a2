/*
 * Holds a list of REC trade records, each a flat set of seventeen String values with pass-through
 * getters and setters. The outer object only stores the list. TradeBeanS reuses the nested RECBean
 * to hold a single record, so both shapes share one record type, and a change to that type affects
 * both.
 */
package com.elnonor.auction.bean;

import java.util.List;

public class TradeBean {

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
     * Static, so records can exist without an outer TradeBean; TradeBeanS depends on this.
     */
    public static class RECBean {

        /**
         * All values, PR, QTY and O_PR included, are kept as raw Strings with no parsing, trimming
         * or validation. A value that was never set reads back as null, so any arithmetic or
         * comparison needs a null check and a parse by whoever reads it.
         */
        private String TR_N;
        private String OR_N;
        private String TI;
        private String TY;
        private String SE_F;
        private String TR_I;
        private String FI_I;
        private String CU_I;
        private String CO_I;
        private String PR;
        private String QTY;
        private String O_PR;
        private String LIQPL;
        private String COMM;
        private String S_TR_N;
        private String A_TR_N;
        private String TR_T;

        /**
         * Each accessor below reads or writes its field directly. Setting null clears the field,
         * and no setter touches any other field.
         */
        public String getTR_N() {
            return TR_N;
        }

        public void setTR_N(String TR_N) {
            this.TR_N = TR_N;
        }

        public String getOR_N() {
            return OR_N;
        }

        public void setOR_N(String OR_N) {
            this.OR_N = OR_N;
        }

        public String getTI() {
            return TI;
        }

        public void setTI(String TI) {
            this.TI = TI;
        }

        public String getTY() {
            return TY;
        }

        public void setTY(String TY) {
            this.TY = TY;
        }

        public String getSE_F() {
            return SE_F;
        }

        public void setSE_F(String SE_F) {
            this.SE_F = SE_F;
        }

        public String getTR_I() {
            return TR_I;
        }

        public void setTR_I(String TR_I) {
            this.TR_I = TR_I;
        }

        public String getFI_I() {
            return FI_I;
        }

        public void setFI_I(String FI_I) {
            this.FI_I = FI_I;
        }

        public String getCU_I() {
            return CU_I;
        }

        public void setCU_I(String CU_I) {
            this.CU_I = CU_I;
        }

        public String getCO_I() {
            return CO_I;
        }

        public void setCO_I(String CO_I) {
            this.CO_I = CO_I;
        }

        public String getPR() {
            return PR;
        }

        public void setPR(String PR) {
            this.PR = PR;
        }

        public String getQTY() {
            return QTY;
        }

        public void setQTY(String QTY) {
            this.QTY = QTY;
        }

        public String getO_PR() {
            return O_PR;
        }

        public void setO_PR(String O_PR) {
            this.O_PR = O_PR;
        }

        public String getLIQPL() {
            return LIQPL;
        }

        public void setLIQPL(String LIQPL) {
            this.LIQPL = LIQPL;
        }

        public String getCOMM() {
            return COMM;
        }

        public void setCOMM(String COMM) {
            this.COMM = COMM;
        }

        public String getS_TR_N() {
            return S_TR_N;
        }

        public void setS_TR_N(String S_TR_N) {
            this.S_TR_N = S_TR_N;
        }

        public String getA_TR_N() {
            return A_TR_N;
        }

        public void setA_TR_N(String A_TR_N) {
            this.A_TR_N = A_TR_N;
        }

        public String getTR_T() {
            return TR_T;
        }

        public void setTR_T(String TR_T) {
            this.TR_T = TR_T;
        }
    }
}
