/*
 * Holds a reply whose REC element is a RECBean of thirty-two strings plus two nested objects, and
 * lets that RECBean travel between Android components as a Parcelable. Only RECBean is parcelable;
 * the outer wrapper is not. The Parcel constructor and writeToParcel handle the same fields in the
 * same order: strings first, then the two nested objects last as Serializable. For that reason the
 * three classes under it implement Serializable.
 */
package com.elnonor.auction.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class AssertDetailBean {

    private RECBean REC;

    public RECBean getREC() {
        return REC;
    }

    public void setREC(RECBean REC) {
        this.REC = REC;
    }

    /**
     * Its only constructor takes a Parcel and is protected, so code outside this package or a
     * subclass can't create an empty one with new.
     */
    public static class RECBean implements Parcelable {

        private String FI;
        private String FN;
        private String IF;
        private String CM;

        private String CF;
        private String RM;
        private String RF;
        private String OR_F;
        private String OT_F;
        private String UF;
        private String EQT;
        private String FEE;
        private String PL;
        private String IOF;
        private String OC;
        private String HPF;
        private String SAF;
        private String PGF;
        /**
         * Declared among the strings but parceled after JYSQY; both sides must share the parcel
         * order, not this declaration order.
         */
        private CDLSTBean CDLST;
        private CDRSBean CDRS;
        private String RE_F;
        private String MA_A;
        private String C_M;
        private String TT_M;
        private String LFPL;
        private String CODE;
        private String HK;
        private String IC;
        private String DQ;
        private String MV;
        private String IS;
        private String BC;
        private String SC;
        private String JYSQY;
        //Parcel
        protected RECBean(Parcel in) {
            FI = in.readString();
            FN = in.readString();
            IF = in.readString();
            CM = in.readString();
            CF = in.readString();
            RM = in.readString();
            RF = in.readString();
            OR_F = in.readString();
            OT_F = in.readString();
            UF = in.readString();
            EQT = in.readString();
            FEE = in.readString();
            PL = in.readString();
            IOF = in.readString();
            OC = in.readString();
            HPF = in.readString();
            SAF = in.readString();
            PGF = in.readString();
            RE_F = in.readString();
            MA_A = in.readString();
            C_M = in.readString();
            TT_M = in.readString();
            LFPL = in.readString();
            CODE = in.readString();
            HK = in.readString();
            IC = in.readString();
            DQ = in.readString();
            MV = in.readString();
            IS = in.readString();
            BC = in.readString();
            SC = in.readString();
            JYSQY = in.readString();
            // These casts hold only because writeToParcel puts a CDLSTBean and a CDRSBean in these
            // two slots; a null written there reads back as null.
            CDLST = (CDLSTBean) in.readSerializable();
            CDRS = (CDRSBean) in.readSerializable();
        }

        /**
         * Android looks up this public static field by the exact name CREATOR to rebuild RECBean
         * objects from a Parcel.
         */
        public static final Creator<RECBean> CREATOR = new Creator<RECBean>() {
            @Override
            public RECBean createFromParcel(Parcel in) {
                return new RECBean(in);
            }

            @Override
            public RECBean[] newArray(int size) {
                // Returns an array of the requested size holding only nulls, for the framework to
                // fill.
                return new RECBean[size];
            }
        };

        public String getJYSQY() {
            return JYSQY;
        }

        public void setJYSQY(String JYSQY) {
            this.JYSQY = JYSQY;
        }

        public String getFI() {
            return FI;
        }

        public void setFI(String FI) {
            this.FI = FI;
        }

        public String getFN() {
            return FN;
        }

        public void setFN(String FN) {
            this.FN = FN;
        }

        public String getIF() {
            return IF;
        }

        public void setIF(String IF) {
            this.IF = IF;
        }

        public String getCM() {
            return CM;
        }

        public void setCM(String CM) {
            this.CM = CM;
        }

        public String getCF() {
            return CF;
        }

        public void setCF(String CF) {
            this.CF = CF;
        }

        public String getRM() {
            return RM;
        }

        public void setRM(String RM) {
            this.RM = RM;
        }

        public String getRF() {
            return RF;
        }

        public void setRF(String RF) {
            this.RF = RF;
        }

        public String getOR_F() {
            return OR_F;
        }

        public void setOR_F(String OR_F) {
            this.OR_F = OR_F;
        }

        public String getOT_F() {
            return OT_F;
        }

        public void setOT_F(String OT_F) {
            this.OT_F = OT_F;
        }

        public String getUF() {
            return UF;
        }

        public void setUF(String UF) {
            this.UF = UF;
        }

        public String getEQT() {
            return EQT;
        }

        public void setEQT(String EQT) {
            this.EQT = EQT;
        }

        public String getFEE() {
            return FEE;
        }

        public void setFEE(String FEE) {
            this.FEE = FEE;
        }

        public String getPL() {
            return PL;
        }

        public void setPL(String PL) {
            this.PL = PL;
        }

        public String getIOF() {
            return IOF;
        }

        public void setIOF(String IOF) {
            this.IOF = IOF;
        }

        public String getOC() {
            return OC;
        }

        public void setOC(String OC) {
            this.OC = OC;
        }

        public String getHPF() {
            return HPF;
        }

        public void setHPF(String HPF) {
            this.HPF = HPF;
        }

        public String getSAF() {
            return SAF;
        }

        public void setSAF(String SAF) {
            this.SAF = SAF;
        }

        public String getPGF() {
            return PGF;
        }

        public void setPGF(String PGF) {
            this.PGF = PGF;
        }

        /**
         * Returns the nested object itself, not a copy, so changes made through it show in this
         * bean.
         */
        public CDLSTBean getCDLST() {
            return CDLST;
        }

        public void setCDLST(CDLSTBean CDLST) {
            this.CDLST = CDLST;
        }

        public CDRSBean getCDRS() {
            return CDRS;
        }

        public void setCDRS(CDRSBean CDRS) {
            this.CDRS = CDRS;
        }

        public String getRE_F() {
            return RE_F;
        }

        public void setRE_F(String RE_F) {
            this.RE_F = RE_F;
        }

        public String getMA_A() {
            return MA_A;
        }

        public void setMA_A(String MA_A) {
            this.MA_A = MA_A;
        }

        public String getC_M() {
            return C_M;
        }

        public void setC_M(String C_M) {
            this.C_M = C_M;
        }

        public String getTT_M() {
            return TT_M;
        }

        public void setTT_M(String TT_M) {
            this.TT_M = TT_M;
        }

        public String getLFPL() {
            return LFPL;
        }

        public void setLFPL(String LFPL) {
            this.LFPL = LFPL;
        }

        public String getCODE() {
            return CODE;
        }

        public void setCODE(String CODE) {
            this.CODE = CODE;
        }

        public String getHK() {
            return HK;
        }

        public void setHK(String HK) {
            this.HK = HK;
        }

        public String getIC() {
            return IC;
        }

        public void setIC(String IC) {
            this.IC = IC;
        }

        public String getDQ() {
            return DQ;
        }

        public void setDQ(String DQ) {
            this.DQ = DQ;
        }

        public String getMV() {
            return MV;
        }

        public void setMV(String MV) {
            this.MV = MV;
        }

        public String getIS() {
            return IS;
        }

        public void setIS(String IS) {
            this.IS = IS;
        }

        public String getBC() {
            return BC;
        }

        public void setBC(String BC) {
            this.BC = BC;
        }

        public String getSC() {
            return SC;
        }

        public void setSC(String SC) {
            this.SC = SC;
        }

        /**
         * 0 because nothing written holds a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * A new field must be added here and in the Parcel constructor at the same position; for
         * example, a string added after JYSQY is written before CDLST and read before the
         * readSerializable calls.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(FI);
            dest.writeString(FN);
            dest.writeString(IF);
            dest.writeString(CM);
            dest.writeString(CF);
            dest.writeString(RM);
            dest.writeString(RF);
            dest.writeString(OR_F);
            dest.writeString(OT_F);
            dest.writeString(UF);
            dest.writeString(EQT);
            dest.writeString(FEE);
            dest.writeString(PL);
            dest.writeString(IOF);
            dest.writeString(OC);
            dest.writeString(HPF);
            dest.writeString(SAF);
            dest.writeString(PGF);
            dest.writeString(RE_F);
            dest.writeString(MA_A);
            dest.writeString(C_M);
            dest.writeString(TT_M);
            dest.writeString(LFPL);
            dest.writeString(CODE);
            dest.writeString(HK);
            dest.writeString(IC);
            dest.writeString(DQ);
            dest.writeString(MV);
            dest.writeString(IS);
            dest.writeString(BC);
            dest.writeString(SC);
            dest.writeString(JYSQY);
            // These use Java serialization, which walks into CDRS's CDS as well, so a member that
            // is not Serializable would make this throw.
            dest.writeSerializable(CDLST);
            dest.writeSerializable(CDRS);
        }

        /**
         * Holds a single CD string and is Serializable so it can ride in RECBean's parcel.
         */
        public static class CDLSTBean implements Serializable {

            private String CD;

            public String getCD() {
                return CD;
            }

            public void setCD(String CD) {
                this.CD = CD;
            }
        }

        /**
         * Wraps one CDSBean rather than a list; CDSBean must stay Serializable because
         * serialization reaches it through this class.
         */
        public static class CDRSBean implements Serializable {

            private CDSBean CDS;

            public CDSBean getCDS() {
                return CDS;
            }

            public void setCDS(CDSBean CDS) {
                this.CDS = CDS;
            }

            /**
             * Same single-CD shape as CDLSTBean but a separate class.
             */
            public static class CDSBean implements Serializable {

                private String CD;

                public String getCD() {
                    return CD;
                }

                public void setCD(String CD) {
                    this.CD = CD;
                }
            }
        }
    }
}
