package com.tencent.tmgp.ylonline.app;

import android.content.DialogInterface;
import android.content.Intent;

import com.tencent.tmgp.ylonline.activity.LoginActivity;

class BaseActivity$9$1 implements DialogInterface.OnClickListener {
	BaseActivity$9$1(BaseActivity$9 owner) {
		this.owner = owner;
	}

	final BaseActivity$9 owner;

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// OK on the kick-off dialog opens login with CLEAR_TOP, finishes the activity that showed
		// it, then closes the dialog.
		Intent intent = new Intent(owner.activity, LoginActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		owner.activity.startActivity(intent);
		owner.activity.finish();
		dialog.dismiss();
	}

}
