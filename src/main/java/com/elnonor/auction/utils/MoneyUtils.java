package com.elnonor.auction.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class MoneyUtils {
    /** Two decimals, rounded half up: 1234.5 gives "1234.50". */
    public static String format(BigDecimal money) {
        return money.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
