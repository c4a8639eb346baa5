/*
 * Finds the running Application by calling the framework's hidden
 * ActivityThread.currentApplication through reflection, and returns its application context.
 */
package com.pribevan.app.utils;

import android.app.Application;
import android.content.Context;

import java.lang.reflect.Method;

/**
 * 在没有 init 的时候通过反射取得当前的 Application
 */
public class ReflectUtils {

    public static Context getApplicationContext() {
        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            Method currentApplication = activityThread.getMethod("currentApplication");
            Application application = (Application) currentApplication.invoke(null);
            return application == null ? null : application.getApplicationContext();
        } catch (Exception e) {
            e.printStackTrace();
            // Null when no application exists yet or any reflection step fails, so callers must
            // check the result.
            return null;
        }
    }
}
