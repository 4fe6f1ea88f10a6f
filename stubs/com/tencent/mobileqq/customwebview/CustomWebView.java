// Stand-in for the maker's CustomWebView (com.tencent.mobileqq.customwebview): a WebView that
// holds its plugin engine.
package com.tencent.mobileqq.customwebview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class CustomWebView extends WebView {
    WebViewPluginEngine pluginEngine;

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPluginEngine(WebViewPluginEngine pluginEngine) {
        this.pluginEngine = pluginEngine;
    }
}
