/*
 * Hosts a forum page in a CustomWebView. The page client and the chrome client share one plugin
 * engine. onCreateView inflates the layout and finds the web view, then must run initWebView
 * before loading the page, because the clients and settings are attached there. onActivityResult
 * answers a pending fileCallback for request code 23 with the picked Uri, or with null.
 * isFullScreen acts as a back step: it moves the page history back and reports whether it did so.
 */
package com.tencent.tmgp.ylonline.activity.fragments;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;

import com.tencent.mobileqq.customwebview.CustomWebView;
import com.tencent.mobileqq.customwebview.WebViewPluginContext;
import com.tencent.mobileqq.customwebview.WebViewPluginEngine;
import com.tencent.tmgp.ylonline.R;
import com.tencent.tmgp.ylonline.app.BaseFragment;

public class CommunityFragment extends BaseFragment implements View.OnClickListener{
	 private View rootView;
	
	 CustomWebView webView;
	 
	 ValueCallback fileCallback;
    
	 protected WebViewPluginEngine pluginEngine;
	 
	 
	@SuppressLint("SetJavaScriptEnabled")
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private void initWebView() {
	
		// One engine wraps the web view and the activity, and the same instance goes to the view
		// and to both clients.
		pluginEngine = new WebViewPluginEngine(new WebViewPluginContext(webView, getActivity()));
		webView.setPluginEngine(pluginEngine);
		
		webView.setWebViewClient(new CommunityWebViewClient(this, pluginEngine));
		webView.setWebChromeClient(new CommunityWebChromeClient(this, pluginEngine));

		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		webView.setDrawingCacheEnabled(true);

		WebSettings webSettings = webView.getSettings();
		// Only KitKat and later load images right away. On older versions the first page starts
		// without images, and CommunityWebViewClient.onPageFinished switches image loading on once
		// that page is done.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			webSettings.setLoadsImagesAutomatically(true);
		}else{
			webSettings.setLoadsImagesAutomatically(false);
		}
		
		webSettings.setBuiltInZoomControls(true); //显示放大缩小
		
		boolean supportMultiTouch = false;
        PackageManager pm = getActivity().getPackageManager();

        // If the feature query throws, supportMultiTouch stays false and the on-screen zoom
        // buttons are shown.
        try {
             supportMultiTouch = pm.hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH) || pm.hasSystemFeature(PackageManager.FEATURE_FAKETOUCH_MULTITOUCH_DISTINCT);
        } catch (RuntimeException e1) {
             //ignore
        }
        // The on-screen zoom buttons appear only when neither multi-touch feature is reported.
        webSettings.setDisplayZoomControls(!supportMultiTouch);

		webSettings.setJavaScriptEnabled(true); // 设置运行JS
		webSettings.setDomStorageEnabled(true);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			webView.removeJavascriptInterface("searchBoxJavaBridge_");
		}
		// A failure to take focus is ignored, so setup still goes on to make the view focusable in
		// touch mode.
		try {
			webView.requestFocus();
		} catch (Exception e) {
		}

		webView.setFocusableInTouchMode(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater) {
		rootView = inflater.inflate(R.layout.fragment_community, null, false);
		webView = (CustomWebView) rootView.findViewById(R.id.webview);
		
		initWebView();
		
        // The load must follow initWebView so that the clients, plugin engine and settings are in
        // place for the first page.
        webView.loadUrl("https://community.example/forum.php?mobile=yes");
		return rootView;
	}

	@Override
	public void onClick(View v) {

	}
	
	@Override
	public void onResume() {
		super.onResume();

	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The result is null when data is null or the result is not RESULT_OK. The callback is
		// cleared after delivery, so each pending callback is answered at most once.
		if (requestCode == 23 && fileCallback != null) {
			Uri result = data == null || resultCode != Activity.RESULT_OK ? null
					: data.getData();
			fileCallback.onReceiveValue(result);
			fileCallback = null;
		}
	}


	@Override
	public void setVisible(boolean visible) {
		super.setVisible(visible);

	}
	
	// 网页可后退时后退并返回true
	@Override
	public boolean isFullScreen() {
		boolean wentBack = false;
		// When the history is empty nothing changes and false is returned.
		if(webView.canGoBack()){
			webView.goBack();
			wentBack = true;
		}
		return wentBack;
	}

	@Override
	public void hide() {
		super.hide();
	}
	
	

}
