// Stand-in for the maker's WebViewPluginEngine (com.tencent.mobileqq.customwebview). The app
// registers no plugins; the engine keeps the context they would work in.
package com.tencent.mobileqq.customwebview;

public class WebViewPluginEngine {
    public final WebViewPluginContext context;

    public WebViewPluginEngine(WebViewPluginContext context) {
        this.context = context;
    }
}
