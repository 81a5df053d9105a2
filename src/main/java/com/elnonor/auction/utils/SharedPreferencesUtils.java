package com.elnonor.auction.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.elnonor.auction.GdproApplication;

/**
 * The app's preferences: the login state (USER_ID, SESSION_ID, USER_NAME, PASS) and the settings.
 */
public class SharedPreferencesUtils {
    private static SharedPreferencesUtils instance;
    private final SharedPreferences preferences;

    private SharedPreferencesUtils(Context context) {
        preferences = context.getSharedPreferences("auction", Context.MODE_PRIVATE);
    }

    public static synchronized SharedPreferencesUtils getInstance() {
        if (instance == null) {
            instance = new SharedPreferencesUtils(GdproApplication.mContext);
        }
        return instance;
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void saveString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /** Callers pass Strings; any other value is kept as its text. */
    public void saveData(String key, Object value) {
        preferences.edit().putString(key, value == null ? null : String.valueOf(value)).apply();
    }
}
