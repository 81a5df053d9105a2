/*
 * Holds one RECBean, the same nested record type that FlowBean keeps in a list, so a single record
 * and a list element need no conversion between them.
 */
package com.elnonor.auction.bean;

public class FlowBeanS {

    private RECBean REC;

    public RECBean getREC() {
        return REC;
    }

    public void setREC(RECBean REC) {
        this.REC = REC;
    }

    /**
     * Eight String fields, each null until set. Values are stored exactly as passed, with no
     * trimming, parsing or checks, so any format rules rest with the callers.
     */
    public static class RECBean {

        private String R_NU;
        private String M_NU;
        private String T_B;
        private String C_T;
        private String MO;
        private String ST;
        private String NOTE;
        private String DA;

        public String getR_NU() {
            return R_NU;
        }

        /**
         * JavaBeans introspection lowercases the leading capital when the second character is not
         * a capital. So getR_NU/setR_NU form property "r_NU", while getMO keeps "MO".
         */
        public void setR_NU(String R_NU) {
            this.R_NU = R_NU;
        }

        public String getM_NU() {
            return M_NU;
        }

        public void setM_NU(String M_NU) {
            this.M_NU = M_NU;
        }

        public String getT_B() {
            return T_B;
        }

        public void setT_B(String T_B) {
            this.T_B = T_B;
        }

        public String getC_T() {
            return C_T;
        }

        public void setC_T(String C_T) {
            this.C_T = C_T;
        }

        public String getMO() {
            return MO;
        }

        public void setMO(String MO) {
            this.MO = MO;
        }

        public String getST() {
            return ST;
        }

        public void setST(String ST) {
            this.ST = ST;
        }

        public String getNOTE() {
            return NOTE;
        }

        public void setNOTE(String NOTE) {
            this.NOTE = NOTE;
        }

        public String getDA() {
            return DA;
        }

        public void setDA(String DA) {
            this.DA = DA;
        }
    }
}
