package com.tencent.tmgp.ylonline.app;

import android.content.DialogInterface;

class BaseActivity$2 implements DialogInterface.OnClickListener {
	BaseActivity$2(BaseActivity activity) {
		this.activity = activity;
	}

	final BaseActivity activity;

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// OK on the disconnect warning asks for a reconnect, then closes the dialog.
		RoleCardManager.getInstance().connectToServer();
		dialog.dismiss();

	}

}
