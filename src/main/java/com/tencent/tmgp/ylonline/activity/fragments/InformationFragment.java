package com.tencent.tmgp.ylonline.activity.fragments;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.widget.ImageView;

import com.tencent.mobileqq.customwebview.CustomWebView;
import com.tencent.mobileqq.customwebview.WebViewPluginEngine;
import com.tencent.mobileqq.customwebview.WebViewPluginHost;
import com.tencent.tmgp.ylonline.R;
import com.tencent.tmgp.ylonline.app.BaseFragment;
import com.tencent.tmgp.ylonline.utils.Logger;
import com.tencent.widget.LoadingDialog;

public class InformationFragment extends BaseFragment
  implements View.OnClickListener
{
  private LoadingDialog loadingDialog;
  private View rootView;
  boolean loadSucceeded = true;
  boolean firstLoad = true;
  ValueCallback filePathCallback;
  private Handler handler = new Handler();
  CustomWebView webView;
  ImageView coverView;
  protected WebViewPluginEngine pluginEngine;
  protected Handler uiHandler = new Handler()
  {
    public void handleMessage(Message paramAnonymousMessage)
    {
      switch (paramAnonymousMessage.what)
      {
      default:
        return;
      }
    }
  };
  boolean scriptFlag = false;


  @SuppressLint("SetJavaScriptEnabled")
  @TargetApi(11)
  private void initWebView()
  {
    WebViewPluginEngine localEngine = new WebViewPluginEngine(new WebViewPluginHost(this.webView, getActivity()));
    this.pluginEngine = localEngine;
    this.webView.setPluginEngine(this.pluginEngine);
    this.webView.setWebViewClient(new InfoWebViewClient(this,this.pluginEngine));
    this.webView.setWebChromeClient(new InfoChromeClient(this,this.pluginEngine));
    this.webView.setScrollBarStyle(0);
    this.webView.setDrawingCacheEnabled(true);
    WebSettings localWebSettings = this.webView.getSettings();
    if (Build.VERSION.SDK_INT >= 19)
      localWebSettings.setLoadsImagesAutomatically(true);
    else
      localWebSettings.setLoadsImagesAutomatically(false);
    localWebSettings.setBuiltInZoomControls(true);
    PackageManager localPackageManager = getActivity().getPackageManager();
    boolean bool;
    try
    {
      bool = localPackageManager.hasSystemFeature("android.hardware.touchscreen.multitouch")
          || localPackageManager.hasSystemFeature("android.hardware.faketouch.multitouch.distinct");
    }
    catch (RuntimeException localRuntimeException)
    {
      bool = false;
    }
    // zoom buttons only on devices without multitouch
    localWebSettings.setDisplayZoomControls(!bool);
    localWebSettings.setJavaScriptEnabled(true);
    localWebSettings.setDomStorageEnabled(true);
    if (Build.VERSION.SDK_INT >= 11)
      this.webView.removeJavascriptInterface("searchBoxJavaBridge_");
    try
    {
      this.webView.requestFocus();
    }
    catch (Exception localException)
    {
    }
    this.webView.setFocusableInTouchMode(true);
  }

  public int getTitleBarHeight()
  {
    return getResources().getDimensionPixelSize(R.dimen.title_bar_height);
  }

  public View onCreateView(LayoutInflater paramLayoutInflater1)
  {
      this.rootView = paramLayoutInflater1.inflate(R.layout.layout_information, null, false);
      this.coverView = ((ImageView)this.rootView.findViewById(R.id.mengceng));
      this.webView = ((CustomWebView)this.rootView.findViewById(R.id.webview));
      initWebView();
      this.webView.loadUrl("http://info.example/webplat/info/news_version3/118/17470/m12687/list_1.shtml");
      return this.rootView;
  }

  public void onResume2()
  {
    super.onResume2();
  }

  // the chooser of InfoChromeClient (request 23) answers the page once
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    if (requestCode == 23 && this.filePathCallback != null)
    {
      this.filePathCallback.onReceiveValue(data == null || resultCode != Activity.RESULT_OK ? null : data.getData());
      this.filePathCallback = null;
    }
  }

  public void showLoading(int paramInt)
  {
    try
    {
      WindowManager localWindowManager = getActivity().getWindowManager();
      if (this.loadingDialog == null)
      {
        this.loadingDialog = new LoadingDialog(getActivity(), localWindowManager.getDefaultDisplay().getHeight() / 2 - getTitleBarHeight());
        if (paramInt == 3)
          this.loadingDialog.setMessage(R.string.loading_information);
        this.loadingDialog.setCancelOnTouch(false);
      }
      this.loadingDialog.show();
      return;
    }
    catch (Exception localException)
    {
      if (Logger.isEnabled())
        Logger.error("Morgan", 2, localException.toString());
    }
  }

  @Override
  public void setVisible(final boolean paramBoolean)
  {
    super.setVisible(paramBoolean);
  }

  public boolean isFullScreen()
  {
    boolean bool = true;
    if (this.webView.canGoBack())
      this.webView.goBack();
    else if (!this.scriptFlag)
      this.handler.post(new Runnable()
      {
        public void run()
        {
          InformationFragment.this.webView.loadUrl("javascript:showhidd()");
        }
      });
    else
      bool = false;
    return bool;
  }

  @Override
  public void hide()
  {
    super.hide();
    Log.d("InformationFragment", "--onPause()");
  }

  public void hideLoading()
  {
    try
    {
      if ((this.loadingDialog != null) && (this.loadingDialog.isShowing()))
        this.loadingDialog.dismiss();
      return;
    }
    catch (Exception localException)
    {
      if (Logger.isEnabled())
        Logger.error("Morgan", 2, localException.toString());
    }
  }

  @Override
  public void onClick(View paramView)
  {
    switch (paramView.getId())
    {
    }
  }
}
