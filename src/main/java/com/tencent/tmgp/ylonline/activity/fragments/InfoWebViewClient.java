/*
 * Drives InformationFragment's loading state from page events. A page start with network shows the
 * web view, hides the cover image and disables input. A page finish dismisses the loading dialog
 * and re-enables input. An error swaps the web view for the cover image and clears loadSucceeded.
 */
package com.tencent.tmgp.ylonline.activity.fragments;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;

import com.tencent.mobileqq.customwebview.CustomWebViewClient;
import com.tencent.mobileqq.customwebview.WebViewPluginEngine;
import com.tencent.tmgp.ylonline.utils.NetworkUtil;

class InfoWebViewClient extends CustomWebViewClient
{
  final InformationFragment owner;

  public InfoWebViewClient(InformationFragment fragment, WebViewPluginEngine engine)
  {
    super(engine);
    this.owner = fragment;
  }

  @Override
  public void onPageFinished(WebView view, String url)
  {
    this.owner.hideLoading();
    this.owner.webView.setEnabled(true);
    // Before KitKat, initWebView holds images back, and they are switched on here once the page is
    // done.
    if (!this.owner.webView.getSettings().getLoadsImagesAutomatically())
      this.owner.webView.getSettings().setLoadsImagesAutomatically(true);
  }

  @Override
  public void onPageStarted(WebView view, String url, Bitmap favicon)
  {
    super.onPageStarted(view, url, favicon);
    // Without network nothing is changed, so any cover or error state stays as it was.
    if (NetworkUtil.isNetworkAvailable(this.owner.getActivity()))
    {
      this.owner.webView.setVisibility(View.VISIBLE);
      this.owner.coverView.setVisibility(View.GONE);
      this.owner.webView.setEnabled(false);
      // Only the first page start shows the loading dialog; later navigations load without it.
      if (this.owner.firstLoad)
      {
        this.owner.showLoading(3);
        this.owner.firstLoad = false;
      }
    }
  }

  @Override
  public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
  {
    Log.i("InformationFragment", "onReceivedError errorCode = " + errorCode + " description = " + description + " failingUrl " + failingUrl);
    super.onReceivedError(view, errorCode, description, failingUrl);
    Log.d("InformationFragment", "error");
    this.owner.webView.setVisibility(View.GONE);
    this.owner.coverView.setVisibility(View.VISIBLE);
    this.owner.loadSucceeded = false;
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url)
  {
    return super.shouldOverrideUrlLoading(view, url);
  }
}
