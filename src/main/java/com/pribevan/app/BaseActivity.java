/*
 * Base screen template: each subclass supplies a layout id and two set-up hooks, and onCreate
 * calls the hooks once views are bound.
 */
package com.pribevan.app;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * 程序界面的基类: 设置布局, 绑定控件, 然后 initDatas, configViews
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, or ButterKnife finds no views; the hooks come
        // after binding so they can use bound fields.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initDatas();
        configViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    public abstract int getLayoutId();

    public abstract void initDatas();

    public abstract void configViews();
}
