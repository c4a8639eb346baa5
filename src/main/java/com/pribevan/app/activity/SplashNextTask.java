/*
 * Runnable that opens the main screen on tab 0, the job page, then finishes the splash so it is
 * not kept behind it.
 */
package com.pribevan.app.activity;

import com.pribevan.app.ui.activity.MainActivity;

/**
 * 其他渠道: 启动页之后进入主界面
 */
public class SplashNextTask implements Runnable {
    private final SplashActivity activity;

    public SplashNextTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MainActivity.ActionStart(activity, 0);
        activity.finish();
    }
}
