/*
 * Returns the channel value from the app's manifest meta-data as text, or an empty string when
 * there is no meta-data, the key is absent or the package lookup fails.
 */
package com.pribevan.app.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * 渠道号, 取自 AndroidManifest.xml 中的 meta-data UMENG_CHANNEL
 */
public class ChannelUtil {
    private static final String CHANNEL_KEY = "UMENG_CHANNEL";

    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                Object channel = info.metaData.get(CHANNEL_KEY);
                // A numeric meta-data value arrives as an Integer, so String.valueOf turns a value
                // of 5 into "5".
                return channel == null ? "" : String.valueOf(channel);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }
}
