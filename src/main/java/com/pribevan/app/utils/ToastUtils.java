/*
 * Shows short or long toasts through the application context from ContextUtils, so callers need no
 * activity; the int overload takes a string resource id.
 */
package com.pribevan.app.utils;

import android.widget.Toast;

public class ToastUtils {

    public static void showToast(String msg) {
        Toast.makeText(ContextUtils.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(String msg) {
        Toast.makeText(ContextUtils.getApplicationContext(), msg, Toast.LENGTH_LONG).show();
    }

    public static void showLongToast(int resId) {
        Toast.makeText(ContextUtils.getApplicationContext(), resId, Toast.LENGTH_LONG).show();
    }
}
