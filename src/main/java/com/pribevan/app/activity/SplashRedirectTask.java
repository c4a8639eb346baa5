/*
 * Does the same as SplashNextTask: starts the main screen on tab 0, then finishes the splash so it
 * does not remain behind.
 */
package com.pribevan.app.activity;

import com.pribevan.app.ui.activity.MainActivity;

/**
 * 已登录的用户: 启动页之后直接进入主界面
 */
public class SplashRedirectTask implements Runnable {
    private final SplashActivity activity;

    public SplashRedirectTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MainActivity.ActionStart(activity, 0);
        activity.finish();
    }
}
