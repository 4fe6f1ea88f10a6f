/*
 * Shows a short toast with the init-error string on the current activity when a message with what
 * code 3 arrives. Messages with any other code are ignored.
 */
package com.tencent.tmgp.ylonline.data;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.tencent.tmgp.ylonline.R;
import com.tencent.tmgp.ylonline.app.BaseActivity;

class DataCenterHandler extends Handler {
	final DataCenter dataCenter;

	DataCenterHandler(DataCenter dc) {
		dataCenter = dc;
	}
	

	@Override
	public void handleMessage(Message msg) {
		switch(msg.what)
		{
		case 3:
		{
			Toast.makeText(BaseActivity.getCurrentActivity(), R.string.apollo_init_error, Toast.LENGTH_SHORT).show();
		}
			break;
		}
	}
}
