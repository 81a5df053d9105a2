/*
 * Carries a list of RECBean records and also defines that record type itself. MyAuctionBeanS wraps
 * one of the same records, so the single holder depends on this class instead of owning its record
 * type. setREC keeps the caller's list, not a copy.
 */
package com.elnonor.auction.bean;

import java.util.List;

public class MyAuctionBean {

    private List<RECBean> REC;

    public List<RECBean> getREC() {
        return REC;
    }

    public void setREC(List<RECBean> REC) {
        this.REC = REC;
    }

    /**
     * The record mixes two lowercase fields, pName and price, with fifteen uppercase ones. All are
     * Strings, null until set, and stored without parsing.
     */
    public static class RECBean {
        private String pName;
        private String price;

        /**
         * getpName has a lowercase letter right after get, so JavaBeans introspection gives
         * property "pName", matching the field; getPrice gives "price".
         */
        public String getpName() {
            return pName;
        }

        public void setpName(String pName) {
            this.pName = pName;
        }

        public String getPrice() {
            return price;
        }

        /**
         * price is a String, so a value set as "12.50" comes back as "12.50" with no rounding or
         * numeric check. Sums or comparisons need parsing first, and as text "9" sorts after "12".
         */
        public void setPrice(String price) {
            this.price = price;
        }


        /**
         * The uppercase fields are declared after the accessors of the lowercase pair; declaration
         * order has no effect on how the setters and getters behave.
         */
        private String CO_I;
        private String CU_I;
        private String BU_H;
        private String AV_H;
        private String IS_SE;
        private String SE_H;
        private String B_V_H;
        /**
         * B_V_H and S_V_H have an underscore as their second character, so their JavaBeans
         * properties are "b_V_H" and "s_V_H". Names such as CO_I or IS_SE start with two capitals
         * and keep their spelling.
         */
        private String S_V_H;
        private String BU_A;
        private String SE_A;
        private String GO_Q;
        private String FL_P;
        private String MAR;
        private String NP_PF;
        private String MV;

        public String getCO_I() {
            return CO_I;
        }

        public void setCO_I(String CO_I) {
            this.CO_I = CO_I;
        }

        public String getCU_I() {
            return CU_I;
        }

        public void setCU_I(String CU_I) {
            this.CU_I = CU_I;
        }

        public String getBU_H() {
            return BU_H;
        }

        public void setBU_H(String BU_H) {
            this.BU_H = BU_H;
        }

        public String getAV_H() {
            return AV_H;
        }

        public void setAV_H(String AV_H) {
            this.AV_H = AV_H;
        }

        public String getIS_SE() {
            return IS_SE;
        }

        public void setIS_SE(String IS_SE) {
            this.IS_SE = IS_SE;
        }

        public String getSE_H() {
            return SE_H;
        }

        public void setSE_H(String SE_H) {
            this.SE_H = SE_H;
        }

        public String getB_V_H() {
            return B_V_H;
        }

        public void setB_V_H(String B_V_H) {
            this.B_V_H = B_V_H;
        }

        public String getS_V_H() {
            return S_V_H;
        }

        public void setS_V_H(String S_V_H) {
            this.S_V_H = S_V_H;
        }

        public String getBU_A() {
            return BU_A;
        }

        public void setBU_A(String BU_A) {
            this.BU_A = BU_A;
        }

        public String getSE_A() {
            return SE_A;
        }

        public void setSE_A(String SE_A) {
            this.SE_A = SE_A;
        }

        public String getGO_Q() {
            return GO_Q;
        }

        public void setGO_Q(String GO_Q) {
            this.GO_Q = GO_Q;
        }

        public String getFL_P() {
            return FL_P;
        }

        public void setFL_P(String FL_P) {
            this.FL_P = FL_P;
        }

        public String getMAR() {
            return MAR;
        }

        public void setMAR(String MAR) {
            this.MAR = MAR;
        }

        public String getNP_PF() {
            return NP_PF;
        }

        public void setNP_PF(String NP_PF) {
            this.NP_PF = NP_PF;
        }

        public String getMV() {
            return MV;
        }

        public void setMV(String MV) {
            this.MV = MV;
        }
    }
}
