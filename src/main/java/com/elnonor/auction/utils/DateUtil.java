package com.elnonor.auction.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The dates that the screens show and send to the trade server: yyyy-MM-dd, or with the time.
 */
public class DateUtil {
    public static String format(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    public static String stampToDate(String millis) {
        return format(new Date(Long.parseLong(millis)));
    }

    public static String stampToDateMMSS(String millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(Long.parseLong(millis)));
    }
}
