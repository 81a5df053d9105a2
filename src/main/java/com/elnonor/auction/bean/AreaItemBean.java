/*
 * Holds seven string values with plain getters and setters and no other logic. With no
 * @SerializedName, a name-based mapper such as Gson matches keys to these field names exactly,
 * case included, so renaming a field changes what gets read.
 */
package com.elnonor.auction.bean;

public class AreaItemBean {

    private String BI;
    private String BN;
    private String ON;
    private String OP;
    private String OQ;
    private String SQ;
    private String OT;

    public String getBN() {
        return BN;
    }

    public void setBN(String BN) {
        this.BN = BN;
    }

    public String getON() {
        return ON;
    }

    public void setON(String ON) {
        this.ON = ON;
    }

    public String getOP() {
        return OP;
    }

    public void setOP(String OP) {
        this.OP = OP;
    }

    public String getOQ() {
        return OQ;
    }

    public void setOQ(String OQ) {
        this.OQ = OQ;
    }

    public String getSQ() {
        return SQ;
    }

    public void setSQ(String SQ) {
        this.SQ = SQ;
    }

    public String getBI() {
        return BI;
    }

    public void setBI(String BI) {
        this.BI = BI;
    }

    public String getOT() {
        return OT;
    }

    public void setOT(String OT) {
        this.OT = OT;
    }
}
