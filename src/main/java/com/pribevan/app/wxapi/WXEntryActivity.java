/*
 * Receives WeChat callbacks through the Umeng WXCallbackActivity and passes activity results
 * straight to that parent class.
 */
package com.pribevan.app.wxapi;

import android.content.Intent;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * 处理微信回调activity
 */
public class WXEntryActivity extends WXCallbackActivity {
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
}
