/*
 * Holds a balance reply of nine strings that can be passed between Android components as a
 * Parcelable. The Parcel constructor reads the fields in the same order writeToParcel writes them,
 * RETCODE through B_A, so both lists must always change together.
 */
package com.elnonor.auction.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BalanceBean  implements Parcelable {

    private String RETCODE;
    /**
     * Maps the "#text" key, which is not a legal Java identifier, onto text.
     */
    @SerializedName("#text")
    private String text;
    private String MESSAGE;
    private String A_B;
    private String C_O_B;
    private String F_B;
    private String M_B;
    private String B_B;
    private String B_A;

    /**
     * The only constructor, and it is protected, so code outside this package or a subclass can't
     * build one with new.
     */
    protected BalanceBean(Parcel in) {
        RETCODE = in.readString();
        text = in.readString();
        MESSAGE = in.readString();
        A_B = in.readString();
        C_O_B = in.readString();
        F_B = in.readString();
        M_B = in.readString();
        B_B = in.readString();
        B_A = in.readString();
    }

    /**
     * Android finds this field by the exact name CREATOR when unparceling; newArray returns nulls
     * for the framework to fill.
     */
    public static final Creator<BalanceBean> CREATOR = new Creator<BalanceBean>() {
        @Override
        public BalanceBean createFromParcel(Parcel in) {
            return new BalanceBean(in);
        }

        @Override
        public BalanceBean[] newArray(int size) {
            return new BalanceBean[size];
        }
    };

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

    public String getA_B() {
        return A_B;
    }

    public void setA_B(String A_B) {
        this.A_B = A_B;
    }

    public String getC_O_B() {
        return C_O_B;
    }

    public void setC_O_B(String C_O_B) {
        this.C_O_B = C_O_B;
    }

    public String getF_B() {
        return F_B;
    }

    public void setF_B(String F_B) {
        this.F_B = F_B;
    }

    public String getM_B() {
        return M_B;
    }

    public void setM_B(String M_B) {
        this.M_B = M_B;
    }

    public String getB_B() {
        return B_B;
    }

    public void setB_B(String B_B) {
        this.B_B = B_B;
    }

    public String getB_A() {
        return B_A;
    }

    public void setB_A(String B_A) {
        this.B_A = B_A;
    }

    /**
     * 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(RETCODE);
        dest.writeString(text);
        dest.writeString(MESSAGE);
        dest.writeString(A_B);
        dest.writeString(C_O_B);
        dest.writeString(F_B);
        dest.writeString(M_B);
        dest.writeString(B_B);
        dest.writeString(B_A);
    }
}
