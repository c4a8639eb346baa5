/*
 * Wraps the app's private SharedPreferences file "pribevan" with string and long accessors; each
 * call looks the file up again from the given context.
 */
package com.pribevan.app.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 应用的偏好设置 (update_info, apk_path, my_download_id ...)
 */
public class PreferencesUtils {
    public static final String PREFERENCE_NAME = "pribevan";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        // Returns null when the key was never stored.
        return preferences(context).getString(key, null);
    }

    public static boolean putString(Context context, String key, String value) {
        // commit writes synchronously and returns false when the write fails, so a read right
        // after sees the new value.
        return preferences(context).edit().putString(key, value).commit();
    }

    public static long getLong(Context context, String key, long defaultValue) {
        return preferences(context).getLong(key, defaultValue);
    }
}
