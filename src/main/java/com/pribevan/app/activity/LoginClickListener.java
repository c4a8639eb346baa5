/*
 * Opens the main screen on tab index 2, the "my" page in HomeFragmentViewPagerAdapter, then
 * finishes the splash so it is not kept behind it.
 */
package com.pribevan.app.activity;

import android.view.View;

import com.pribevan.app.ui.activity.MainActivity;

/**
 * 启动页红包下的登录按钮: 同程序自己启动页的登录按钮, 打开主界面的"我的"页
 */
public class LoginClickListener implements View.OnClickListener {
    private final SplashActivity activity;

    public LoginClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MainActivity.ActionStart(activity, 2);
        activity.finish();
    }
}
