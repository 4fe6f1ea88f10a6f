/*
 * Handler on the main looper that passes each message, together with the activity it was built
 * for, to BaseActivity.dispatchDialog.
 */
package com.tencent.tmgp.ylonline.app;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Shows BaseActivity's warning dialog on the main thread.
 */
class DialogHandler extends Handler {
	private final BaseActivity activity;

	DialogHandler(BaseActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		BaseActivity.dispatchDialog(activity, msg);
	}
}
