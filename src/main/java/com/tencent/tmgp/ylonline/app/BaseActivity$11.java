package com.tencent.tmgp.ylonline.app;

import android.content.DialogInterface;
import android.content.Intent;

import com.tencent.tmgp.ylonline.activity.LoginActivity;

class BaseActivity$11 implements DialogInterface.OnCancelListener {
	BaseActivity$11(BaseActivity activity) {
		this.activity = activity;
	}

	final BaseActivity activity;

	@Override
	public void onCancel(DialogInterface dialog) {
		// Leaving the connecting spinner returns to login. CLEAR_TOP with NEW_TASK removes
		// activities above an existing LoginActivity, and this one then finishes.
		Intent intent = new Intent(activity, LoginActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
				| Intent.FLAG_ACTIVITY_NEW_TASK);

		activity.startActivity(intent);
		activity.finish();
	}

}
