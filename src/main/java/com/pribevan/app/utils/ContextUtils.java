/*
 * Keeps one process-wide Context: init stores it, and getApplicationContext returns it, falling
 * back to ReflectUtils when none was stored.
 */
package com.pribevan.app.utils;

import android.content.Context;

public class ContextUtils {

    private static Context mContext;

    public static void init(Context context) {
        synchronized (ContextUtils.class) {
            mContext = context;
        }
    }

    public static Context getApplicationContext() {
        if (null != mContext) {
            return mContext;
        }
        // The re-check under the lock keeps racing first callers from both running the fallback.
        synchronized (ContextUtils.class) {
            if (null == mContext) {
                mContext = ReflectUtils.getApplicationContext();
            }
        }
        return mContext;
    }
}
