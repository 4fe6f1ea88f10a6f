// Stand-in for the maker's WebViewPluginHost (com.tencent.mobileqq.customwebview): the same
// context as WebViewPluginContext under the name InformationFragment uses.
package com.tencent.mobileqq.customwebview;

import android.app.Activity;

public class WebViewPluginHost extends WebViewPluginContext {

    public WebViewPluginHost(CustomWebView webView, Activity activity) {
        super(webView, activity);
    }
}
