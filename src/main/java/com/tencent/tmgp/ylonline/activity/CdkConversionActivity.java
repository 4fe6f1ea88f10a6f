/*
 * Shows one of three web pages in a WebView, chosen by the "TAG_URL" intent extra: the CDK page,
 * the recharge page, or, for any other value, the forum page. onCreate configures the WebView
 * before loading: JavaScript, zoom, DOM storage, an 8 MB app cache in a private directory, and a
 * cache mode picked by network availability. Link navigation stays inside the view. A back press
 * steps back only when the previous history entry is the CDK page; otherwise it closes the
 * activity.
 */
package com.tencent.tmgp.ylonline.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

import com.tencent.tmgp.ylonline.R;
import com.tencent.tmgp.ylonline.app.BaseActivity;
import com.tencent.tmgp.ylonline.utils.Logger;
import com.tencent.tmgp.ylonline.utils.NetworkUtil;

public class CdkConversionActivity extends BaseActivity{

	private static final String TAG = "CdkConversionActivity";
//	CDK兑换地址
	private static final String CDK_URL = "http://game.example/m/web201506/cdk.shtml";		
//	充值地址
	private static final String RECHARGE_URL = "http://pay.example/h5/index.shtml?m=buy&c=ylzt&aid=APP_ID&hh=1";	
	private static final String BBS_URL = "http://forum.example/?siteid=SITE_ID&c=index&f=inner&a=index&source=wap&mobile=yes";
	private WebView mWebView = null;
	private ImageView mReturnImageView = null;
	private TextView mTextView = null;
	private WebSettings webSettings = null;
	private static String cookies = "";
	
	/** 
	 *  清理cookies
	 *  */
	public static void clearCookies(Context context, String url) {
	    CookieSyncManager.createInstance(context);
	    CookieManager cookieManager = CookieManager.getInstance();
	    CookieSyncManager.getInstance().sync();
	    cookieManager.removeAllCookie();
	}
	

	/**
	 * When the app cache reaches its quota, this grants a quota of twice requiredStorage; for
	 * example, 3 MB required gives a 6 MB quota.
	 */
	private WebChromeClient chromeClient = new WebChromeClient() {

		@Override
		public void onReachedMaxAppCacheSize(long requiredStorage, long quota,
				WebStorage.QuotaUpdater quotaUpdater) {
			quotaUpdater.updateQuota(requiredStorage * 2);// 扩大一倍
		}
	};
	
	private void initWebViewSetting() {
		webSettings = mWebView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setSupportZoom(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
		// Without a network, cached pages are used even when expired, and the network is tried
		// only if nothing is cached; with a network, normal cache rules apply.
		if(!NetworkUtil.isNetworkAvailable(this)) {
			// 无网络时优先加载缓存
			webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);			
		}
		else{
			webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);		
		}
	     
		webSettings.setDomStorageEnabled(true);
		// 1024 * 1024 * 8 = 8,388,608 bytes.
		webSettings.setAppCacheMaxSize(1024 * 1024 * 8);
		File appCacheDir = getApplicationContext().getDir("cache", Context.MODE_PRIVATE);
		String appCachePath = appCacheDir.getPath();
		webSettings.setAppCachePath(appCachePath);
		webSettings.setAllowFileAccess(true);
		webSettings.setAppCacheEnabled(true);
	    mWebView.setWebChromeClient(chromeClient);
	}
	
	@SuppressLint("SetJavaScriptEnabled") 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_cdk_conversion);
		
		mWebView = (WebView)findViewById(R.id.webView_CDK);
		initWebViewSetting();		
		mTextView = (TextView)findViewById(R.id.title_t);
		// Callers must always set "TAG_URL", since equals is called directly on the extra. Only
		// the exact values "CDK_URL" and "RECHARGE_URL" are matched, and anything else loads the
		// forum page.
		if (getIntent().getStringExtra("TAG_URL").equals("CDK_URL")) {
			Logger.d(TAG, 1, "CDK_URL1 = " + CDK_URL);
			mWebView.loadUrl(CDK_URL);	
			Logger.d(TAG, 1, "CDK_URL = " + CDK_URL);
			mTextView.setText("CDK兑换");
		}else if (getIntent().getStringExtra("TAG_URL").equals("RECHARGE_URL")) {
			Logger.d(TAG, 1, "RECHARGE_URL = " + RECHARGE_URL);
			mWebView.loadUrl(RECHARGE_URL);	
			mTextView.setText("游戏充值");
		}else{
			Logger.d(TAG, 1, "BBS_URL = " + BBS_URL);
			mWebView.loadUrl(BBS_URL);	
			mTextView.setText("官方论坛");
		}
		
		mReturnImageView = (ImageView)findViewById(R.id.return_left);
		mReturnImageView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// Loads every clicked link in this same WebView and returns true, so navigation stays in
		// the activity instead of opening another app.
		mWebView.setWebViewClient(new WebViewClient() {
            @Override  
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true; //返回TRUE 繼續留在當前網頁
            }
        });
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// With history present, the view goes back one page and consumes the key only when the
		// entry before the current one contains the CDK address. Otherwise the activity finishes.
		if ((mWebView.canGoBack()) && (keyCode == KeyEvent.KEYCODE_BACK)) {
			WebBackForwardList webBackForwardList = mWebView.copyBackForwardList();
			if(!(webBackForwardList.getCurrentIndex() > 0 && webBackForwardList
					.getItemAtIndex(webBackForwardList.getCurrentIndex() - 1)
					.getUrl().contains(CDK_URL))) {
				finish();	
				return false;	
			}
			mWebView.goBack(); // goBack()表示返回WebView的上一页面
			return true;
		}
		// Keys other than back get the default handling; a back press with no history finishes the
		// activity.
		if (keyCode != KeyEvent.KEYCODE_BACK)
			return super.onKeyDown(keyCode, event);
		finish();
		return false;
	}

}
