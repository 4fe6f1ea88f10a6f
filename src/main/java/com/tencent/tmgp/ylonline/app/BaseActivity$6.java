package com.tencent.tmgp.ylonline.app;

import android.content.DialogInterface;

class BaseActivity$6 implements DialogInterface.OnClickListener {
	BaseActivity$6(BaseActivity activity) {
		this.activity = activity;
	}

	final BaseActivity activity;

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Cancel only closes the upgrade prompt; nothing is downloaded.
		dialog.dismiss();
	}

}
