/*
 * Page client for CommunityFragment that forwards each callback to CustomWebViewClient and adds
 * two behaviours. It switches image loading on after a page finishes, and it logs load errors
 * before passing them on. It reads the fragment's webView field, so the fragment must have set
 * that field before pages load.
 */
package com.tencent.tmgp.ylonline.activity.fragments;

import android.graphics.Bitmap;
import android.util.Log;
import android.webkit.WebView;

import com.tencent.mobileqq.customwebview.CustomWebViewClient;
import com.tencent.mobileqq.customwebview.WebViewPluginEngine;
import com.tencent.tmgp.ylonline.utils.NetworkUtil;

class CommunityWebViewClient extends CustomWebViewClient {

	final CommunityFragment fragment;
	
	public CommunityWebViewClient(CommunityFragment fragment, WebViewPluginEngine engine) {
		super(engine);
		this.fragment = fragment;
	}
	
	 @Override
     public void onPageStarted(WebView view, String url, Bitmap favicon) {
		
		 super.onPageStarted(view, url, favicon);
		 if(NetworkUtil.isNetworkAvailable(fragment.getActivity())){
		
		 }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
    	super.onPageFinished(view, url);
    	// Only the first finished page on pre-KitKat devices finds image loading off, because
    	// initWebView left it off there; later pages find it on and skip this.
    	if(!fragment.webView.getSettings().getLoadsImagesAutomatically()){
    		fragment.webView.getSettings().setLoadsImagesAutomatically(true);
    	}
    	
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
    	return super.shouldOverrideUrlLoading(view, url);
    }
    
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    	// The error is logged under the fragment's tag first, then handled by the base client.
    	Log.i("CommunityFragment", "onReceivedError errorCode = "+errorCode+" description = "+description+" failingUrl "+failingUrl);
    	super.onReceivedError(view, errorCode, description, failingUrl);
    }
    
}
