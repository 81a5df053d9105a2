/*
 * Holds seven independent String values, each null at first, filled and read through plain
 * accessors with nothing checked or converted.
 */
package com.elnonor.auction.bean;

public class LoginBean {

    /**
     * Every name here begins with two capitals, so JavaBeans introspection keeps it unchanged:
     * getRETCODE gives property "RETCODE", and the same holds for MODULE_ID and the rest.
     */
    private String RETCODE;
    private String MESSAGE;
    private String MODULE_ID;
    private String LAST_TIME;
    private String LAST_IP;
    /**
     * CHG_PWD is a String, not a boolean, so its value is whatever text was last set, null
     * included.
     */
    private String CHG_PWD;
    private String NAME;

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

    public String getMODULE_ID() {
        return MODULE_ID;
    }

    public void setMODULE_ID(String MODULE_ID) {
        this.MODULE_ID = MODULE_ID;
    }

    public String getLAST_TIME() {
        return LAST_TIME;
    }

    public void setLAST_TIME(String LAST_TIME) {
        this.LAST_TIME = LAST_TIME;
    }

    public String getLAST_IP() {
        return LAST_IP;
    }

    public void setLAST_IP(String LAST_IP) {
        this.LAST_IP = LAST_IP;
    }

    public String getCHG_PWD() {
        return CHG_PWD;
    }

    public void setCHG_PWD(String CHG_PWD) {
        this.CHG_PWD = CHG_PWD;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }
}
