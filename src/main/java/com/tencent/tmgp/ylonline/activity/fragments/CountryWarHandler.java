/*
 * Runs on the looper of the thread that created it; for message 1001, which follows fresh data, it
 * rebuilds the fragment's rows, refreshes the list and ends the pull-to-refresh, and it ignores
 * other codes.
 */
package com.tencent.tmgp.ylonline.activity.fragments;

import android.os.Handler;
import android.os.Message;

class CountryWarHandler extends Handler
{
  final CountryWarInquiryFragment owner;

  CountryWarHandler(CountryWarInquiryFragment fragment)
  {
    this.owner = fragment;
  }

  public void handleMessage(Message msg)
  {
    switch (msg.what)
    {
    case 1001:
      this.owner.buildItems();
      this.owner.adapter.notifyDataSetChanged();
      this.owner.refreshHeader.onRefreshComplete();
      break;
    default:
      break;
    }
  }
}
