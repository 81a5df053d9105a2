/*
 * Holds one RECBean, the record type GoodsRecordBean carries as a list, so single and listed
 * records share one class.
 */
package com.elnonor.auction.bean;

public class GoodsRecordBeanS {

    private RECBean REC;

    public RECBean getREC() {
        return REC;
    }

    public void setREC(RECBean REC) {
        this.REC = REC;
    }

    /**
     * Nine String fields, each null until its setter runs and kept exactly as given. Any text,
     * numbers included, stays text until a caller parses it.
     */
    public static class RECBean {

        private String B_I;
        private String C_I;
        private String C_N;
        private String W_N;
        private String D_Q;
        private String D_D;
        private String D_R;
        private String B_S;
        private String R_Q;

        public String getB_I() {
            return B_I;
        }

        /**
         * Every name in this record has an underscore as its second character, so JavaBeans
         * introspection lowercases the first letter: getB_I gives property "b_I" and getR_Q gives
         * "r_Q". Code matching by field name sees "B_I" instead.
         */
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

        public String getR_Q() {
            return R_Q;
        }

        public void setR_Q(String R_Q) {
            this.R_Q = R_Q;
        }
    }
}
