/*
 * After the default onPageFinished handling, copies each loaded page's title into WebActivity's
 * title text, so following links keeps the title current.
 */
package com.pribevan.app.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 网页在本界面的 WebView 里打开; 每页加载完, 标题栏显示这一页的标题
 */
public class WebPageClient extends WebViewClient {
    private final WebActivity activity;

    public WebPageClient(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.titleText.setText(view.getTitle());
    }
}
