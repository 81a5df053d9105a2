/*
 * Holds one RECBean, the record type ProductHQBean carries as a list. The setter stores the
 * reference it is given, so the caller and this holder share that record.
 */
package com.elnonor.auction.bean;

public class ProductHQBeanS {

    private RECBean REC;

    public RECBean getREC() {
        return REC;
    }

    public void setREC(RECBean REC) {
        this.REC = REC;
    }

    /**
     * Fifteen String fields, null until set, each stored and returned unchanged. CO_I, CO_N, L_SET
     * and PR_C share names with fields of ProductInfoBeanS.RECBean, but the two classes are
     * unrelated types, so moving values between them takes field-by-field copying.
     */
    public static class RECBean {

        private String CO_I;
        private String CO_N;
        /**
         * L_SET is the one name here with an underscore as its second character, so JavaBeans
         * introspection names its property "l_SET". Every other name starts with two capitals and
         * keeps its spelling.
         */
        private String L_SET;
        private String PR_C;
        private String BID;
        private String BI_D;
        private String OFFER;
        private String OF_D;
        /**
         * HIGH, LOW, LAST and AVG are plain Strings that nothing ties together, so no ordering
         * such as LOW not above HIGH is enforced here. Text comparison would also misorder numbers
         * like "9" and "12".
         */
        private String HIGH;
        private String LOW;
        private String LAST;
        private String AVG;
        private String CHA;
        private String VO_T;
        private String TT_O;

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

        public String getL_SET() {
            return L_SET;
        }

        public void setL_SET(String L_SET) {
            this.L_SET = L_SET;
        }

        public String getPR_C() {
            return PR_C;
        }

        public void setPR_C(String PR_C) {
            this.PR_C = PR_C;
        }

        public String getBID() {
            return BID;
        }

        public void setBID(String BID) {
            this.BID = BID;
        }

        public String getBI_D() {
            return BI_D;
        }

        public void setBI_D(String BI_D) {
            this.BI_D = BI_D;
        }

        public String getOFFER() {
            return OFFER;
        }

        public void setOFFER(String OFFER) {
            this.OFFER = OFFER;
        }

        public String getOF_D() {
            return OF_D;
        }

        public void setOF_D(String OF_D) {
            this.OF_D = OF_D;
        }

        public String getHIGH() {
            return HIGH;
        }

        public void setHIGH(String HIGH) {
            this.HIGH = HIGH;
        }

        public String getLOW() {
            return LOW;
        }

        public void setLOW(String LOW) {
            this.LOW = LOW;
        }

        public String getLAST() {
            return LAST;
        }

        public void setLAST(String LAST) {
            this.LAST = LAST;
        }

        public String getAVG() {
            return AVG;
        }

        public void setAVG(String AVG) {
            this.AVG = AVG;
        }

        public String getCHA() {
            return CHA;
        }

        public void setCHA(String CHA) {
            this.CHA = CHA;
        }

        public String getVO_T() {
            return VO_T;
        }

        public void setVO_T(String VO_T) {
            this.VO_T = VO_T;
        }

        public String getTT_O() {
            return TT_O;
        }

        public void setTT_O(String TT_O) {
            this.TT_O = TT_O;
        }
    }
}
