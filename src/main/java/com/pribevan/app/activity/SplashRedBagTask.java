/*
 * Reveals the red-bag image and the login button on the splash screen. Each is made visible before
 * its animation starts, and since both touch views the task must run on the UI thread.
 */
package com.pribevan.app.activity;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.pribevan.app.R;

/**
 * 显示红包和登录按钮 (动画同程序自己的启动页)
 */
public class SplashRedBagTask implements Runnable {
    private final SplashActivity activity;

    public SplashRedBagTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.redBagImage.setVisibility(View.VISIBLE);
        activity.redBagImage.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.hongbao_anim));
        activity.loginButton.setVisibility(View.VISIBLE);
        activity.loginButton.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.login_anim));
    }
}
