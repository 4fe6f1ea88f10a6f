/*
 * On message 1001, rebuilds CountryWarCountFragment's rows from its lists, notifies the adapter
 * and ends the pull-to-refresh; other codes are ignored.
 */
package com.tencent.tmgp.ylonline.activity.fragments;

import android.os.Handler;
import android.os.Message;

class CountryWarCountHandler extends Handler
{
  final CountryWarCountFragment owner;

  CountryWarCountHandler(CountryWarCountFragment fragment)
  {
	  owner = fragment;
  }

  @Override
public void handleMessage(Message msg)
  {
	  switch(msg.what){
	  
	  case 1001:{
		  owner.buildDataRows();
		  owner.adapter.notifyDataSetChanged();
		  owner.refreshHeader.onRefreshComplete();
		  break;
	  }
	  default:
		  break;
	  }
  }
}
