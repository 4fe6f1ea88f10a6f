/*
 * Passes a page's file request to an Android chooser: the callback is kept on the fragment before
 * the chooser opens, and the page's accept type becomes the intent's MIME type.
 */
package com.tencent.tmgp.ylonline.activity.fragments;

import android.content.Intent;
import android.webkit.ValueCallback;

import com.tencent.mobileqq.customwebview.CustomWebChromeClient;
import com.tencent.mobileqq.customwebview.WebViewPluginEngine;

/**
 * Chrome client of the community page. A page's file request opens a chooser with request 23,
 * whose result CommunityFragment.onActivityResult hands to fileCallback.
 */
class CommunityWebChromeClient extends CustomWebChromeClient {
    final CommunityFragment fragment;

    CommunityWebChromeClient(CommunityFragment fragment, WebViewPluginEngine engine) {
        super(engine);
        this.fragment = fragment;
    }

    @Override
    public void openFileChooser(ValueCallback callback, String acceptType, String capture) {
        // Stored first so the result for request 23 can reach it; a second request before that
        // result replaces the earlier callback.
        fragment.fileCallback = callback;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(acceptType);
        fragment.startActivityForResult(Intent.createChooser(intent, null), 23);
    }
}
