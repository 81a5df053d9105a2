/*
 * Carries two boolean flags, mUpDateMsg and mMianAndSet, that the constructor sets together and
 * that setters can change later. There is no no-argument constructor, so both flags must always be
 * given.
 */
package com.elnonor.auction.bean;

public class UpDateMsgBean {
    boolean mUpDateMsg;
    boolean mMianAndSet;

    public UpDateMsgBean(boolean isUpdate, boolean isMianAndSet) {
        mUpDateMsg = isUpdate;
        mMianAndSet = isMianAndSet;
    }

    public boolean ismMianAndSet() {
        return mMianAndSet;
    }

    public void setmMianAndSet(boolean mMianAndSet) {
        this.mMianAndSet = mMianAndSet;
    }

    public boolean ismUpDateMsg() {
        return mUpDateMsg;
    }

    public void setmUpDateMsg(boolean mUpDateMsg) {
        this.mUpDateMsg = mUpDateMsg;
    }
}
