/*
 * Chrome client for InformationFragment's web view; it passes most events to CustomWebChromeClient
 * and feeds page signals back to the fragment. Page titles toggle the fragment's scriptFlag.
 * File-chooser requests store the page's callback in the fragment and open a system picker, whose
 * result arrives in InformationFragment.onActivityResult under request code 23.
 */
package com.tencent.tmgp.ylonline.activity.fragments;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;

import com.tencent.mobileqq.customwebview.CustomWebChromeClient;
import com.tencent.mobileqq.customwebview.WebViewPluginEngine;

class InfoChromeClient extends CustomWebChromeClient
{
  final InformationFragment owner;

  public InfoChromeClient(InformationFragment fragment, WebViewPluginEngine engine)
  {
    super(engine);
    this.owner = fragment;
  }

  @Override
  public void onHideCustomView()
  {
    super.onHideCustomView();
  }

  @Override
  public void onProgressChanged(WebView view,int newProgress)
  {
    super.onProgressChanged(view,newProgress);
  }

  @Override
  public void onReachedMaxAppCacheSize(long requiredStorage, long quota, WebStorage.QuotaUpdater quotaUpdater)
  {
    // Grants twice the storage the cache asks for, so a 5 MB request gets a 10 MB quota.
    quotaUpdater.updateQuota(2L * requiredStorage);
  }

  @Override
  public void onReceivedIcon(WebView view,Bitmap icon)
  {
    super.onReceivedIcon(view,icon);
  }

  // the page reports its state through special titles
  @Override
  public void onReceivedTitle(WebView view, String title)
  {
    super.onReceivedTitle(view, title);
    // Any other title leaves scriptFlag unchanged; isFullScreen uses the flag to decide whether
    // back is handed to the page.
    if (title.equals("@1@"))
      this.owner.scriptFlag = true;
    else if (title.equals("@2@"))
      this.owner.scriptFlag = false;
  }

  @Override
  public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback)
  {
    super.onShowCustomView(view, callback);
  }

  @Override
  public void openFileChooser(ValueCallback callback, String acceptType, String capture)
  {
    openChooser(callback, acceptType);
  }

  public void openChooser(ValueCallback callback, String acceptType)
  {
    // A null callback opens nothing, and a blank accept type widens the picker to any content
    // type.
    if (callback != null)
    {
      this.owner.filePathCallback = callback;
      Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
      intent.addCategory(Intent.CATEGORY_OPENABLE);
      intent.setType(TextUtils.isEmpty(acceptType) ? "*/*" : acceptType);
      this.owner.startActivityForResult(Intent.createChooser(intent, "test aaaa"), 23);
    }
  }
}
