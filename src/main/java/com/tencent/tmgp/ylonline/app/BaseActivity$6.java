package com.tencent.tmgp.ylonline.app;

import android.content.DialogInterface;

class BaseActivity$6 implements DialogInterface.OnClickListener {
	BaseActivity$6(BaseActivity activity) {
		this.activity = activity;
	}

	final BaseActivity activity;

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// This button starts the application's update download. The dialog is not dismissed here.
		BaseApplicationImpl.getApp().downloadUpdate();
	}

}
