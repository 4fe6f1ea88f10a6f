package com.tencent.tmgp.ylonline.app;

import android.content.DialogInterface;

import com.tencent.tmgp.ylonline.utils.Logger;

class BaseActivity$5 implements DialogInterface.OnCancelListener {
	BaseActivity$5(BaseActivity activity) {
		this.activity = activity;
	}

	final BaseActivity activity;

	@Override
	public void onCancel(DialogInterface dialog) {
		// Only logs. The spinner is not cancelable, and its key listener consumes back.
		Logger.log("spooner", 4, "BaseActivity showUpdateJuhua cancel");
	}

}
