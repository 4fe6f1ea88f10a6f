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

  public InfoChromeClient(InformationFragment paramInformationFragment, WebViewPluginEngine paramEngine)
  {
    super(paramEngine);
    this.owner = paramInformationFragment;
  }

  @Override
  public void onHideCustomView()
  {
    super.onHideCustomView();
  }

  @Override
  public void onProgressChanged(WebView view,int paramInt)
  {
    super.onProgressChanged(view,paramInt);
  }

  @Override
  public void onReachedMaxAppCacheSize(long paramLong1, long paramLong2, WebStorage.QuotaUpdater paramQuotaUpdater)
  {
    paramQuotaUpdater.updateQuota(2L * paramLong1);
  }

  @Override
  public void onReceivedIcon(WebView view,Bitmap paramBitmap)
  {
    super.onReceivedIcon(view,paramBitmap);
  }

  // the page reports its state through special titles
  @Override
  public void onReceivedTitle(WebView view, String paramString)
  {
    super.onReceivedTitle(view, paramString);
    if (paramString.equals("@1@"))
      this.owner.scriptFlag = true;
    else if (paramString.equals("@2@"))
      this.owner.scriptFlag = false;
  }

  @Override
  public void onShowCustomView(View paramView, WebChromeClient.CustomViewCallback paramCustomViewCallback)
  {
    super.onShowCustomView(paramView, paramCustomViewCallback);
  }

  @Override
  public void openFileChooser(ValueCallback paramValueCallback, String paramString1, String paramString2)
  {
    openChooser(paramValueCallback, paramString1);
  }

  public void openChooser(ValueCallback paramValueCallback, String acceptType)
  {
    if (paramValueCallback != null)
    {
      this.owner.filePathCallback = paramValueCallback;
      Intent localIntent1 = new Intent("android.intent.action.GET_CONTENT");
      localIntent1.addCategory("android.intent.category.OPENABLE");
      localIntent1.setType(TextUtils.isEmpty(acceptType) ? "*/*" : acceptType);
      Intent localIntent2 = Intent.createChooser(localIntent1, "test aaaa");
      this.owner.startActivityForResult(localIntent2, 23);
    }
  }
}
