/*
 * An empty class; MyWebView exposes an instance of it to page scripts as AndroidWebview.
 */
package com.pribevan.app.webview;

public class JavascriptInterface {
}
