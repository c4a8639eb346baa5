package com.pribevan.app.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class GlobeConfig {
    public static String appstore_qudao;

    public static void initQuDao(Context context) {
        try {
            context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            appstore_qudao = ChannelUtil.getChannel(context);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
