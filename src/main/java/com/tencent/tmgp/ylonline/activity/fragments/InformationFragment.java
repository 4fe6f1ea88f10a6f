/*
 * Hosts an information web page in a CustomWebView with a plugin engine and two client classes.
 * onCreateView wires the views, configures the web view and loads the list page. InfoWebViewClient
 * then calls showLoading and hideLoading and switches between the web view and the cover image,
 * while InfoChromeClient sets scriptFlag and filePathCallback. isFullScreen consumes a back press
 * by going back in history or by asking the page, through script, to hide, and onActivityResult
 * returns picked files to the page.
 */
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
  /**
   * Pending page callback for a file pick; InfoChromeClient sets it, and it is cleared after one
   * result.
   */
  ValueCallback filePathCallback;
  private Handler handler = new Handler();
  CustomWebView webView;
  ImageView coverView;
  protected WebViewPluginEngine pluginEngine;
  protected Handler uiHandler = new Handler()
  {
    public void handleMessage(Message msg)
    {
      switch (msg.what)
      {
      default:
        return;
      }
    }
  };
  boolean scriptFlag = false;


  @SuppressLint("SetJavaScriptEnabled")
  @TargetApi(Build.VERSION_CODES.HONEYCOMB)
  private void initWebView()
  {
    // The engine must exist before the clients are built, because both take it in their
    // constructors.
    this.pluginEngine = new WebViewPluginEngine(new WebViewPluginHost(this.webView, getActivity()));
    this.webView.setPluginEngine(this.pluginEngine);
    this.webView.setWebViewClient(new InfoWebViewClient(this,this.pluginEngine));
    this.webView.setWebChromeClient(new InfoChromeClient(this,this.pluginEngine));
    this.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
    this.webView.setDrawingCacheEnabled(true);
    WebSettings webSettings = this.webView.getSettings();
    // On older versions, pages load without images until onPageFinished in InfoWebViewClient turns
    // image loading on.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
      webSettings.setLoadsImagesAutomatically(true);
    else
      webSettings.setLoadsImagesAutomatically(false);
    webSettings.setBuiltInZoomControls(true);
    PackageManager packageManager = getActivity().getPackageManager();
    boolean supportMultiTouch;
    try
    {
      // Any runtime failure in the feature query counts as no multitouch, which then shows the
      // zoom buttons.
      supportMultiTouch = packageManager.hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH)
          || packageManager.hasSystemFeature(PackageManager.FEATURE_FAKETOUCH_MULTITOUCH_DISTINCT);
    }
    catch (RuntimeException e)
    {
      supportMultiTouch = false;
    }
    // zoom buttons only on devices without multitouch
    webSettings.setDisplayZoomControls(!supportMultiTouch);
    webSettings.setJavaScriptEnabled(true);
    webSettings.setDomStorageEnabled(true);
    // removeJavascriptInterface exists only from Honeycomb on, hence the version check.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
      this.webView.removeJavascriptInterface("searchBoxJavaBridge_");
    try
    {
      // Focus failures are swallowed, and focusable-in-touch-mode is still set below.
      this.webView.requestFocus();
    }
    catch (Exception e)
    {
    }
    this.webView.setFocusableInTouchMode(true);
  }

  public int getTitleBarHeight()
  {
    return getResources().getDimensionPixelSize(R.dimen.title_bar_height);
  }

  public View onCreateView(LayoutInflater inflater)
  {
      this.rootView = inflater.inflate(R.layout.layout_information, null, false);
      this.coverView = ((ImageView)this.rootView.findViewById(R.id.mengceng));
      this.webView = ((CustomWebView)this.rootView.findViewById(R.id.webview));
      initWebView();
      this.webView.loadUrl("http://info.example/webplat/info/news_version3/118/17470/m12687/list_1.shtml");
      return this.rootView;
  }

  public void onResume()
  {
    super.onResume();
  }

  // the chooser of InfoChromeClient (request 23) answers the page once
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    if (requestCode == 23 && this.filePathCallback != null)
    {
      // A cancelled pick or missing data passes null, so the page's pending request still
      // completes.
      this.filePathCallback.onReceiveValue(data == null || resultCode != Activity.RESULT_OK ? null : data.getData());
      this.filePathCallback = null;
    }
  }

  public void showLoading(int loadingType)
  {
    try
    {
      WindowManager windowManager = getActivity().getWindowManager();
      if (this.loadingDialog == null)
      {
        // The dialog is built once and then reused; its offset is half the display height less the
        // title bar, for example 1920 / 2 - 144 = 816 pixels. The loading message is set only for
        // type 3, and only when the dialog is first created.
        this.loadingDialog = new LoadingDialog(getActivity(), windowManager.getDefaultDisplay().getHeight() / 2 - getTitleBarHeight());
        if (loadingType == 3)
          this.loadingDialog.setMessage(R.string.loading_information);
        this.loadingDialog.setCancelOnTouch(false);
      }
      this.loadingDialog.show();
      return;
    }
    catch (Exception e)
    {
      // Failures while showing the dialog are logged only when Logger is enabled and never reach
      // the caller.
      if (Logger.isEnabled())
        Logger.error("Morgan", Log.VERBOSE, e.toString());
    }
  }

  @Override
  public void setVisible(final boolean visible)
  {
    super.setVisible(visible);
  }

  public boolean isFullScreen()
  {
    // Returns true when the back press was consumed here. History goes back first; otherwise,
    // unless scriptFlag is set, the page's showhidd script is posted to run later. With scriptFlag
    // true it returns false.
    boolean handled = true;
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
      handled = false;
    return handled;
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
      // Dismisses only a dialog that exists and is showing, so a call before showLoading does
      // nothing.
      if ((this.loadingDialog != null) && (this.loadingDialog.isShowing()))
        this.loadingDialog.dismiss();
      return;
    }
    catch (Exception e)
    {
      if (Logger.isEnabled())
        Logger.error("Morgan", Log.VERBOSE, e.toString());
    }
  }

  @Override
  public void onClick(View view)
  {
    switch (view.getId())
    {
    }
  }
}
