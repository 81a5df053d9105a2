package com.elnonor.auction.event;

/**
 * EventBus event that tells the screens of a login, a logout, or a jump to the bid or sell tab.
 */
public class CommonEvent {
    public static final int LoginSuccess = 1;
    public static final int LogoutSuccess = 2;
    public static final int SwitchBuyTab = 3;
    public static final int SwitchSellTab = 4;
    public static final int RequestHighLowData = 5;

    private final int type;

    public CommonEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
