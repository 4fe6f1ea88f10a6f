// Stand-in for the maker's CustomWebViewClient (com.tencent.mobileqq.customwebview): a
// WebViewClient bound to a plugin engine.
package com.tencent.mobileqq.customwebview;

import android.webkit.WebViewClient;

public class CustomWebViewClient extends WebViewClient {
    protected final WebViewPluginEngine pluginEngine;

    public CustomWebViewClient(WebViewPluginEngine pluginEngine) {
        this.pluginEngine = pluginEngine;
    }
}
