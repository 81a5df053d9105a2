/*
 * Holds one RECBean, the record type ProductInfoBean carries as a list. getREC returns the held
 * object itself, so changes made through it reach this holder.
 */
package com.elnonor.auction.bean;

public class ProductInfoBeanS {

    private RECBean REC;

    public RECBean getREC() {
        return REC;
    }

    public void setREC(RECBean REC) {
        this.REC = REC;
    }

    /**
     * The widest record among these holders, with thirty-one String fields, each null until set
     * and kept exactly as passed. No field depends on another, and setting one leaves the rest
     * untouched.
     */
    public static class RECBean {

        private String MA_I;
        /**
         * CO_I, CO_N, L_SET and PR_C also appear in ProductHQBeanS.RECBean. The two records share
         * no type, so a value read here must be copied across through the other class's own
         * setter.
         */
        private String CO_I;
        private String CO_N;
        /**
         * L_SET has an underscore as its second character, so JavaBeans introspection names its
         * property "l_SET". MA_I, CO_I and CO_N keep their spelling because they start with two
         * capitals.
         */
        private String L_SET;
        /**
         * STA also appears in RepealBeanS.RECBean. Here too setSTA accepts any String, null
         * included, with no list of allowed values.
         */
        private String STA;
        private String CT_S;
        /**
         * SPREAD, like every field, is text. A value such as "0.5" must be parsed before any
         * arithmetic, and equals treats "0.50" and "0.5" as different Strings.
         */
        private String SPREAD;
        private String MQ;
        private String SP_U;
        private String SP_D;
        private String MA_A;
        private String BMA;
        private String SMA;
        private String BAS;
        private String SAS;
        private String PR_C;
        private String FE_A;
        private String TE_T;
        private String STE_T;
        /**
         * The six fields from BCHFE to SCFFE are independent Strings with no shared setter or
         * check, so each one has to be set on its own.
         */
        private String BCHFE;
        private String SCHFE;
        private String BCTFE;
        private String SCTFE;
        private String BCFFE;
        private String SCFFE;
        /**
         * SFE_A, TM_SET and STM_SET begin with two capitals, so their JavaBeans properties keep
         * these exact names.
         */
        private String SFE_A;
        private String TM_SET;
        private String STM_SET;
        private String BRDID;
        /**
         * B_T_M, like L_SET, has an underscore as its second character and forms JavaBeans
         * property "b_T_M". A mapper going by field names sees "B_T_M" instead.
         */
        private String B_T_M;
        /**
         * EX_I is the last field, and its accessors close the record. Neither this record nor its
         * holder declares a constructor, so both are built with the default no-argument one.
         */
        private String EX_I;

        public String getMA_I() {
            return MA_I;
        }

        public void setMA_I(String MA_I) {
            this.MA_I = MA_I;
        }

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

        public String getSTA() {
            return STA;
        }

        public void setSTA(String STA) {
            this.STA = STA;
        }

        public String getCT_S() {
            return CT_S;
        }

        public void setCT_S(String CT_S) {
            this.CT_S = CT_S;
        }

        public String getSPREAD() {
            return SPREAD;
        }

        public void setSPREAD(String SPREAD) {
            this.SPREAD = SPREAD;
        }

        public String getMQ() {
            return MQ;
        }

        public void setMQ(String MQ) {
            this.MQ = MQ;
        }

        public String getSP_U() {
            return SP_U;
        }

        public void setSP_U(String SP_U) {
            this.SP_U = SP_U;
        }

        public String getSP_D() {
            return SP_D;
        }

        public void setSP_D(String SP_D) {
            this.SP_D = SP_D;
        }

        public String getMA_A() {
            return MA_A;
        }

        public void setMA_A(String MA_A) {
            this.MA_A = MA_A;
        }

        public String getBMA() {
            return BMA;
        }

        public void setBMA(String BMA) {
            this.BMA = BMA;
        }

        public String getSMA() {
            return SMA;
        }

        public void setSMA(String SMA) {
            this.SMA = SMA;
        }

        public String getBAS() {
            return BAS;
        }

        public void setBAS(String BAS) {
            this.BAS = BAS;
        }

        public String getSAS() {
            return SAS;
        }

        public void setSAS(String SAS) {
            this.SAS = SAS;
        }

        public String getPR_C() {
            return PR_C;
        }

        public void setPR_C(String PR_C) {
            this.PR_C = PR_C;
        }

        public String getFE_A() {
            return FE_A;
        }

        public void setFE_A(String FE_A) {
            this.FE_A = FE_A;
        }

        public String getTE_T() {
            return TE_T;
        }

        public void setTE_T(String TE_T) {
            this.TE_T = TE_T;
        }

        public String getSTE_T() {
            return STE_T;
        }

        public void setSTE_T(String STE_T) {
            this.STE_T = STE_T;
        }

        public String getBCHFE() {
            return BCHFE;
        }

        public void setBCHFE(String BCHFE) {
            this.BCHFE = BCHFE;
        }

        public String getSCHFE() {
            return SCHFE;
        }

        public void setSCHFE(String SCHFE) {
            this.SCHFE = SCHFE;
        }

        public String getBCTFE() {
            return BCTFE;
        }

        public void setBCTFE(String BCTFE) {
            this.BCTFE = BCTFE;
        }

        public String getSCTFE() {
            return SCTFE;
        }

        public void setSCTFE(String SCTFE) {
            this.SCTFE = SCTFE;
        }

        public String getBCFFE() {
            return BCFFE;
        }

        public void setBCFFE(String BCFFE) {
            this.BCFFE = BCFFE;
        }

        public String getSCFFE() {
            return SCFFE;
        }

        public void setSCFFE(String SCFFE) {
            this.SCFFE = SCFFE;
        }

        public String getSFE_A() {
            return SFE_A;
        }

        public void setSFE_A(String SFE_A) {
            this.SFE_A = SFE_A;
        }

        public String getTM_SET() {
            return TM_SET;
        }

        public void setTM_SET(String TM_SET) {
            this.TM_SET = TM_SET;
        }

        public String getSTM_SET() {
            return STM_SET;
        }

        public void setSTM_SET(String STM_SET) {
            this.STM_SET = STM_SET;
        }

        public String getBRDID() {
            return BRDID;
        }

        public void setBRDID(String BRDID) {
            this.BRDID = BRDID;
        }

        public String getB_T_M() {
            return B_T_M;
        }

        public void setB_T_M(String B_T_M) {
            this.B_T_M = B_T_M;
        }

        public String getEX_I() {
            return EX_I;
        }

        public void setEX_I(String EX_I) {
            this.EX_I = EX_I;
        }
    }
}
