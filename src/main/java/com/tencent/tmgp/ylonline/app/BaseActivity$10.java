package com.tencent.tmgp.ylonline.app;

import android.content.DialogInterface;

class BaseActivity$10 implements DialogInterface.OnClickListener {
	BaseActivity$10(BaseActivity activity) {
		this.activity = activity;
	}

	final BaseActivity activity;

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Sends the current activity, which may differ from the one that built the dialog, to
		// MainActivity.
		activity.enterInformation(BaseActivity.getCurrentActivity());
		dialog.dismiss();

	}

}
