// Stand-in for the maker's WebViewPluginContext (com.tencent.mobileqq.customwebview): the web
// view and the activity that the plugins of an engine work in.
package com.tencent.mobileqq.customwebview;

import android.app.Activity;

public class WebViewPluginContext {
    public final CustomWebView webView;
    public final Activity activity;

    public WebViewPluginContext(CustomWebView webView, Activity activity) {
        this.webView = webView;
        this.activity = activity;
    }
}
