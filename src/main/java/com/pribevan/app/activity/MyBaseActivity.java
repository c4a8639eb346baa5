/*
 * Sets the subclass's layout right after the parent onCreate, so subclasses can find views once
 * super.onCreate returns.
 */
package com.pribevan.app.activity;

import android.os.Bundle;

/**
 * 由 getLayoutId 给出布局的旧版界面
 */
public abstract class MyBaseActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
    }

    protected abstract int getLayoutId();
}
