/*
 * Holds one reply object of string fields plus an int T, filled by name-based mapping.
 * @SerializedName is needed because a key starting with # can't be a Java field name. RETCODE and
 * MESSAGE form the same status pair that WithdrawActivity checks on its own reply type, where "0"
 * means success.
 */
package com.elnonor.auction.bean;

import com.google.gson.annotations.SerializedName;

public class AuctionAreaBean {

    private String RETCODE;
    @SerializedName("#text")
    private String text;
    private String MESSAGE;
    private String COI;
    private String CON;
    private String SN;
    private String EN;
    private String IC;
    /**
     * An int, not a String: with Gson a missing key leaves it 0, a numeric string such as "5"
     * becomes 5, and a non-numeric value makes parsing fail.
     */
    private int T;
    private String ST;
    private String BS;
    private String DA;

    public String getRETCODE() {
        return RETCODE;
    }

    public void setRETCODE(String RETCODE) {
        this.RETCODE = RETCODE;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }

    public void setMESSAGE(String MESSAGE) {
        this.MESSAGE = MESSAGE;
    }

    public String getCOI() {
        return COI;
    }

    public void setCOI(String COI) {
        this.COI = COI;
    }

    public String getCON() {
        return CON;
    }

    public void setCON(String CON) {
        this.CON = CON;
    }

    public String getSN() {
        return SN;
    }

    public void setSN(String SN) {
        this.SN = SN;
    }

    public String getEN() {
        return EN;
    }

    public void setEN(String EN) {
        this.EN = EN;
    }

    public String getIC() {
        return IC;
    }

    public void setIC(String IC) {
        this.IC = IC;
    }

    public int getT() {
        return T;
    }

    public void setT(int T) {
        this.T = T;
    }

    public String getST() {
        return ST;
    }

    public void setST(String ST) {
        this.ST = ST;
    }

    public String getBS() {
        return BS;
    }

    public void setBS(String BS) {
        this.BS = BS;
    }

    public String getDA() {
        return DA;
    }

    public void setDA(String DA) {
        this.DA = DA;
    }
}
