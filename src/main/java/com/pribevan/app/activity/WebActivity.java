/*
 * Loads the page named by the url intent extra in a WebView that has JavaScript and automatic
 * image loading turned on. The back key walks through the page history before leaving, and
 * onDestroy releases the view.
 */
package com.pribevan.app.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.pribevan.app.R;

public class WebActivity extends BaseActivity implements View.OnClickListener {
	private WebView webView;
	TextView titleText;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web);
		initViews();
		String url = getIntent().getStringExtra("url");
		// The URL comes only from the intent, so callers must put it under the key url.
		webView.loadUrl(url);
	}

	private void initViews() {
		findViewById(R.id.back).setOnClickListener(this);
		titleText = (TextView) findViewById(R.id.text_title);
		webView = (WebView) findViewById(R.id.webView);
		WebSettings settings = webView.getSettings(); 
		webView.setDrawingCacheEnabled(true);
		settings.setLoadsImagesAutomatically(true);
		settings.setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebPageClient(this));
	}

	@Override
	public void onBackPressed() {
		// The back key undoes in-page navigation first; the activity closes only when the history
		// is empty.
		if (webView.canGoBack()) {
			webView.goBack();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		// The cache is cleared and the view destroyed before the superclass teardown, while the
		// view is still usable.
		webView.clearCache(true);
		webView.destroy();
		super.onDestroy();
	}
}
