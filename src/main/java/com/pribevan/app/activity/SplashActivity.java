/*
 * Decides where the splash screen leads after a short delay, based on the store channel and the
 * login state. For the matching channel, a logged-in user is redirected after two seconds (2 *
 * 1000 ms), while other users get the red-bag view after one second plus a login button. Every
 * other channel moves on after two seconds. A splash event is logged in all cases, before any
 * delayed task runs.
 */
package com.pribevan.app.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import com.pribevan.app.R;
import com.pribevan.app.ui.activity.MainActivity;
import com.pribevan.app.util.UserManager;
import com.pribevan.app.utils.GlobeConfig;
import com.umeng.analytics.MobclickAgent;

public class SplashActivity extends MyBaseActivity {
	ImageView redBagImage;
	ImageView loginButton;
	@Override
	protected int getLayoutId() {
		return R.layout.activity_splash;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MainActivity.currentActivity = this;
		if ("5_yuan_hong_bao".equals(GlobeConfig.appstore_qudao)) {
			// show red bag
			if (UserManager.isLoggedIn()) {
				new Handler().postDelayed(new SplashRedirectTask(this), 2 * 1000l);
			} else {
				redBagImage = (ImageView) findViewById(R.id.splash_redbag);
				loginButton = (ImageView) findViewById(R.id.splash_login);
				new Handler().postDelayed(new SplashRedBagTask(this), 1 * 1000l);
				loginButton.setOnClickListener(new LoginClickListener(this));
			}
		} else {
			new Handler().postDelayed(new SplashNextTask(this), 2 * 1000l);
		}
		MobclickAgent.onEvent(this, "splash_read");
	}
}
