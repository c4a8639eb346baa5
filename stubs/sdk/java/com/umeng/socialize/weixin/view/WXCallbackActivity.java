// Stand-in for the WeChat callback activity of the UMeng social SDK: it hands the intent it was
// started with (or the result it gets) back as its result and finishes; it talks to no WeChat.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handOn(getIntent());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        handOn(data);
    }

    private void handOn(Intent data) {
        setResult(RESULT_OK, data);
        finish();
    }
}
