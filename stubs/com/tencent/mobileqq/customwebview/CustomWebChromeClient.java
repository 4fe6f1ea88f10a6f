// Stand-in for the maker's CustomWebChromeClient (com.tencent.mobileqq.customwebview): a
// WebChromeClient bound to a plugin engine. A page's file request reaches openFileChooser, which
// subclasses answer with one Uri.
package com.tencent.mobileqq.customwebview;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class CustomWebChromeClient extends WebChromeClient {
    protected final WebViewPluginEngine pluginEngine;

    public CustomWebChromeClient(WebViewPluginEngine pluginEngine) {
        this.pluginEngine = pluginEngine;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, final ValueCallback<Uri[]> callback, FileChooserParams params) {
        String[] types = params.getAcceptTypes();
        openFileChooser(new ValueCallback<Uri>() {
            @Override
            public void onReceiveValue(Uri uri) {
                callback.onReceiveValue(uri == null ? null : new Uri[] { uri });
            }
        }, types.length > 0 && types[0].length() > 0 ? types[0] : "*/*", null);
        return true;
    }
}
