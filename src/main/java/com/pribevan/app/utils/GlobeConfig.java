/*
 * Keeps the app store channel in a static field filled by initQuDao, and opens a url in the app's
 * CourseActivity screen.
 */
package com.pribevan.app.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.pribevan.app.ui.activity.CourseActivity;

public class GlobeConfig {
    public static String appstore_qudao;

    public static void initQuDao(Context context) {
        try {
            // The lookup's result is unused; if it throws, the channel is not read and
            // appstore_qudao keeps its previous value.
            context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            appstore_qudao = ChannelUtil.getChannel(context);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 在应用自己的网页界面中打开 url
     */
    public static void openDuibaWebview(Context context, String url) {
        CourseActivity.ActionStart(context, -1, url);
    }
}
