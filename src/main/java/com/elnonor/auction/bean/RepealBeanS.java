/*
 * Holds one RECBean, the record type RepealBean carries as a list. REC is null until setREC runs,
 * and getREC returns the stored reference.
 */
package com.elnonor.auction.bean;

public class RepealBeanS {

    private RECBean REC;

    public RECBean getREC() {
        return REC;
    }

    public void setREC(RECBean REC) {
        this.REC = REC;
    }

    /**
     * Nineteen String fields, two lowercase (name, price) and the rest uppercase. Each is null
     * until set and stored exactly as passed, with no parsing or checks.
     */
    public static class RECBean {
        private String name;
        /**
         * price and PRI are separate fields with no link between them. Setting one leaves the
         * other unchanged, so code filling this record has to set each one it needs.
         */
        private String price;
        private String OR_N;
        private String TIME;
        private String STA;
        private String TYPE;
        private String SE_F;
        private String TR_I;
        private String FI_I;
        private String CU_I;
        private String CO_N;
        private String CO_I;
        private String PRI;
        private String QTY;
        private String BAL;
        private String L_P;
        private String WD_T;
        private String C_F;
        private String B_T_T;

        /**
         * getName and getPrice give JavaBeans properties "name" and "price", matching their
         * fields.
         */
        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }


        public String getOR_N() {
            return OR_N;
        }

        /**
         * OR_N, SE_F, TR_I, FI_I, CU_I, CO_N and CO_I also appear in HisTradeBeanS.RECBean or
         * ProductInfoBeanS.RECBean. The classes share no type, so values pass between them only by
         * copying.
         */
        public void setOR_N(String OR_N) {
            this.OR_N = OR_N;
        }

        public String getTIME() {
            return TIME;
        }

        public void setTIME(String TIME) {
            this.TIME = TIME;
        }

        public String getSTA() {
            return STA;
        }

        public void setSTA(String STA) {
            this.STA = STA;
        }

        public String getTYPE() {
            return TYPE;
        }

        public void setTYPE(String TYPE) {
            this.TYPE = TYPE;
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

        public String getCO_N() {
            return CO_N;
        }

        public void setCO_N(String CO_N) {
            this.CO_N = CO_N;
        }

        public String getCO_I() {
            return CO_I;
        }

        public void setCO_I(String CO_I) {
            this.CO_I = CO_I;
        }

        public String getPRI() {
            return PRI;
        }

        public void setPRI(String PRI) {
            this.PRI = PRI;
        }

        /**
         * QTY and BAL are text, so computing with them needs both parsed first. Compared as
         * Strings, "10" sorts before "3".
         */
        public String getQTY() {
            return QTY;
        }

        public void setQTY(String QTY) {
            this.QTY = QTY;
        }

        public String getBAL() {
            return BAL;
        }

        public void setBAL(String BAL) {
            this.BAL = BAL;
        }

        public String getL_P() {
            return L_P;
        }

        /**
         * L_P, C_F and B_T_T have an underscore as their second character, so their JavaBeans
         * properties are "l_P", "c_F" and "b_T_T". WD_T and the other names that start with two
         * capitals keep their spelling.
         */
        public void setL_P(String L_P) {
            this.L_P = L_P;
        }

        public String getWD_T() {
            return WD_T;
        }

        public void setWD_T(String WD_T) {
            this.WD_T = WD_T;
        }

        public String getC_F() {
            return C_F;
        }

        public void setC_F(String C_F) {
            this.C_F = C_F;
        }

        public String getB_T_T() {
            return B_T_T;
        }

        public void setB_T_T(String B_T_T) {
            this.B_T_T = B_T_T;
        }
    }
}
