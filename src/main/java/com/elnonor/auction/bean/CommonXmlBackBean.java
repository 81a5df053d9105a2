/*
 * Holds five independent values, three Strings and two ints, behind plain accessors that store and
 * return exactly what they are given, with no checks.
 */
package com.elnonor.auction.bean;

public class CommonXmlBackBean {

    private String OUT_M;
    /**
     * Primitive int, like TTLREC, so it reads 0 until set and an absent value looks the same as a
     * real 0. Under JavaBeans introspection getT/setT form property "t", not "T".
     */
    private int T;
    private String RETCODE;
    private String MESSAGE;
    private int TTLREC;

    public String getOUT_M() {
        return OUT_M;
    }

    public void setOUT_M(String OUT_M) {
        this.OUT_M = OUT_M;
    }

    public int getT() {
        return T;
    }

    public void setT(int T) {
        this.T = T;
    }

    public String getRETCODE() {
        return RETCODE;
    }

    public void setRETCODE(String RETCODE) {
        this.RETCODE = RETCODE;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }

    public void setMESSAGE(String MESSAGE) {
        this.MESSAGE = MESSAGE;
    }

    public int getTTLREC() {
        return TTLREC;
    }

    public void setTTLREC(int TTLREC) {
        this.TTLREC = TTLREC;
    }
}
