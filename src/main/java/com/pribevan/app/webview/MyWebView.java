/*
 * A WebView subclass that configures JavaScript, zoom, storage and geolocation settings once at
 * construction, then forwards page, progress, title and error events from its inner clients to one
 * optional WebViewCallback. Loads go through an override that drops empty urls and any load after
 * destroy. Links with http schemes stay in the view, while other schemes are handed to the system
 * and close the host activity set by setActivity. File picking from pages launches a chooser from
 * the view's Activity context, and the host must pass onActivityResult back so the picked file
 * reaches the page.
 */
package com.pribevan.app.webview;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.pribevan.app.utils.ThreadUtils;
import com.pribevan.app.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MyWebView extends SafeWebView {
    private static final String TAG = "MyWebView";
    Context mContext;
    /**
     * Used only to open non-http links and finish itself; without setActivity those links throw
     * inside a try and nothing happens.
     */
    Activity mWebActivity;
    /**
     * Optional; when null, page errors show a toast with the error description instead.
     */
    private WebViewCallback callback;
    private InnerWebChromeClient mWebChromeClient;
    /**
     * Set by destroy and never cleared, it makes both loadUrl overloads ignore further requests.
     */
    private boolean mIsDestroy;

    // java 与js交互的接口
    private JavascriptInterface mJavaScriptinterface;

    private String mCurrentUrl;

    /**
     * 记录使用https访问时候有ssl证书错误,错误后调用http访问
     */
    private List<String> mUrlHasSSLRetry;

    private String mPageField;

    public MyWebView(Context context) {
        this(context, null);

    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Settings and clients are installed before mContext is assigned, so initWebview reads the
        // context through getContext() instead.
        initWebview();
        clearHistory();
        this.mContext = context;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void initWebview() {
        WebSettings ws = getSettings();
        fixedAccessibilityInjectorException();
        ws.setJavaScriptEnabled(true);
        ws.setBuiltInZoomControls(true);
        ws.setSupportZoom(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // setDisplayZoomControls exists from API 11 on, so the guard keeps pinch zoom while
            // hiding the on-screen buttons on newer devices and skips the call on older ones.
            ws.setDisplayZoomControls(false);
        }
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // 设置此属性,可任意比例缩放
        ws.setUseWideViewPort(true);
        ws.setDatabaseEnabled(true);
        ws.setGeolocationEnabled(true);
        // getDatabasePath returns a file inside the app's databases directory, so its parent is
        // that directory, used here as the geolocation database location.
        ws.setGeolocationDatabasePath(getContext().getApplicationContext().getDatabasePath(" ").getParent());
        ws.setDomStorageEnabled(true);
        ws.setUserAgentString(ws.getUserAgentString() + ";EI");//在UA中添加EI标记
        ws.setAppCacheEnabled(true);
        ws.setAllowFileAccess(true);
        mJavaScriptinterface = new JavascriptInterface();

        // Pages can reach the interface object as window.AndroidWebview; the same object is
        // returned by getJavaScriptinterface.
        addJavascriptInterface(mJavaScriptinterface, "AndroidWebview");
        setWebViewClient(new InnerWebViewClient());
        mWebChromeClient = new InnerWebChromeClient();
        setWebChromeClient(mWebChromeClient);
        setHorizontalScrollbarOverlay(true);
        setScrollbarFadingEnabled(true);
        setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        trySetWebDebuggEnabled();
        // 添加webview监听键盘方法
        setOnKeyListener(new OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the down event of the back key is passed on; onBackKeyDown returns false,
                // so the key is not consumed and normal back handling still runs.
                if (KeyEvent.KEYCODE_BACK == keyCode && KeyEvent.ACTION_DOWN == event.getAction()) {
                    return onBackKeyDown();
                }
                return false;
            }


        });

    }


    public void setActivity(Activity activity) {
        this.mWebActivity = activity;
    }

    @Override
    public void destroy() {
        mIsDestroy = true;
        if (mUrlHasSSLRetry != null) {
            mUrlHasSSLRetry.clear();
        }
        super.destroy();
    }


    public void setWebviewCallback(WebViewCallback callback) {
        this.callback = callback;
    }

    @Override
    public void loadUrl(String url) {
        // Routes through the two-argument overload so the empty-url and destroyed checks apply to
        // every load.
        loadUrl(url, null);
    }

    @Override
    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        if (TextUtils.isEmpty(url) || mIsDestroy) return;
        super.loadUrl(url, additionalHttpHeaders);
    }

    @Override
    public boolean canGoBack() {
        // 经过https降级重试的页面不保留历史
        if (mUrlHasSSLRetry != null && mCurrentUrl != null) {
            String url = mCurrentUrl.replaceFirst("http", "https");
            if (mUrlHasSSLRetry.contains(url)) {
                clearHistory();
            }
        }
        return super.canGoBack();
    }


    private class InnerWebViewClient extends SafeWebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // For http and https urls the view loads the url itself, and returning true keeps
            // WebView from loading it a second time.
            boolean handled = url.startsWith("http") || url.startsWith("https");
            if (handled) {
                view.loadUrl(url);
            } else {
                // A link to another scheme opens in the app that handles it.
                try {
                    // Any other scheme, such as tel: or market:, goes to whichever app handles
                    // ACTION_VIEW and the host activity is finished; a missing handler or unset
                    // mWebActivity throws, and the exception is dropped.
                    Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    mWebActivity.startActivity(in);
                    mWebActivity.finish();
                } catch (Exception e) {

                }
            }
            return handled;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (callback != null) {
                callback.onPageStarted(view, url, favicon);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (callback != null) {
                callback.onPageFinished(view, url);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            if (callback != null) {
                callback.onPageError();
            } else {
                ToastUtils.showSingleToast(description);
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
            String url = mCurrentUrl;
            if (TextUtils.isEmpty(url) || !url.startsWith("https")) return;
            if (mUrlHasSSLRetry == null) {
                mUrlHasSSLRetry = new ArrayList<String>();
            }
            if (!mUrlHasSSLRetry.contains(url)) {
                mUrlHasSSLRetry.add(url);
                MyWebView.this.loadUrl(url.replaceFirst("https", "http"));
            }
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            WebResourceResponse response = null;
            // Non-http requests such as file: or data: get null, which tells WebView to load them
            // on its own; http ones defer to the parent client.
            if (url.startsWith("http") || url.startsWith("https")) {
                response = super.shouldInterceptRequest(view, url);
            }

            return response;
        }

    }


    /**
     * WebChromClient定义
     *
     */
    public class InnerWebChromeClient extends SafeWebChromeClient {


        /**
         * Holds the page's pending file callback between openFile and onActivityResult; null means
         * no pick is waiting.
         */
        public ValueCallback<Uri> mUploadMessage;
        /**
         * Request code for the chooser; onActivityResult ignores results carrying any other code.
         */
        public static final int FILECHOOSER_RESULTCODE = 100;

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (callback != null) {
                callback.onProgressChanged(view, newProgress);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (callback != null) {
                callback.onReceivedTitle(view, title);
            }

        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            return super.onConsoleMessage(consoleMessage);
        }

        /**
         * Both openFileChooser forms feed openFile, so they share one pending callback and a new
         * request replaces an unanswered one.
         */
        @Override
        public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
            openFile(uploadFile);
        }

        public void openFileChooser(ValueCallback<Uri> uploadFile) {
            openFile(uploadFile);
        }

        private void openFile(ValueCallback<Uri> uploadFile) {
            mUploadMessage = uploadFile;

            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("*/*");
            // The chooser can only start from an Activity context; that activity then receives the
            // result and must forward it to MyWebView.onActivityResult.
            if ((getContext() != null) && (getContext() instanceof Activity)) {
                ((Activity) getContext()).startActivityForResult(Intent.createChooser(i, "选择图片"), FILECHOOSER_RESULTCODE);
            }
        }

        public void onActivityResult(int requestCode, int resultCode, Intent intent) {
            if (mUploadMessage == null) {
                return;
            }

            if (requestCode == FILECHOOSER_RESULTCODE) {
                Uri result = null;
                // A cancelled pick or missing data passes null, which still answers the page;
                // clearing the field afterwards makes a repeated result a no-op.
                if (intent != null && resultCode == Activity.RESULT_OK) {
                    result = intent.getData();
                }
                mUploadMessage.onReceiveValue(result);
                mUploadMessage = null;
            }
        }
    }

    /**
     *
     * @Description: 处理返回键
     * @return boolean    返回类型
     */
    private boolean onBackKeyDown() {
        return false;
    }

    public void applyAfterMoveFix() {
        // Passing the current scroll as both old and new position reports the present scrollY to
        // the listener and re-runs the base scroll handling without moving.
        onScrollChanged(getScrollX(), getScrollY(), getScrollX(), getScrollY());
    }

    /**
     * Runs the load through ThreadUtils.runOnUiThread, since WebView methods must be called on the
     * UI thread; the script string comes from buildTryCatchInjectJS, and any throwable is
     * discarded.
     */
    public void callWebViewJs(final String method) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    loadUrl(buildTryCatchInjectJS(method));
                } catch (Throwable e) {

                }
            }
        });

    }

    public interface WebViewCallback {
        void onProgressChanged(WebView webView, int newProgress);


        /**
         * webview加载页面开始时回调
         */
        void onPageStarted(WebView webView, String url, Bitmap favicon);


        void onPageFinished(WebView webView, String url);


        /**
         * 页面返回错误时回调
         */
        void onPageError();


        void onReceivedTitle(WebView webView, String title);
    }

    /**
     * webview滑动的监听事件
     */
    private WebViewOnScroolChange mWebViewOnScroolChange;

    public void setOnScroolChangeListener(WebViewOnScroolChange listener) {
        this.mWebViewOnScroolChange = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Reports getScrollY() to the listener before the base class handles the change; after a
        // real scroll it equals t.
        int scrollY = getScrollY();
        if (mWebViewOnScroolChange != null) {
            mWebViewOnScroolChange.onScrollChanged(scrollY);
        }
        super.onScrollChanged(l, t, oldl, oldt);
    }


    public interface WebViewOnScroolChange {

        //滚动时调用
        void onScrollChanged(int mScrollY);

    }



    /**
     * The host activity must forward its results here so a file picked for the page reaches
     * InnerWebChromeClient.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (mWebChromeClient != null) {
            mWebChromeClient.onActivityResult(requestCode, resultCode, intent);
        }
    }


    /**
     * @return the javaScriptinterface
     */
    public JavascriptInterface getJavaScriptinterface() {
        return mJavaScriptinterface;
    }


    public void loadHome() {
    }


}
