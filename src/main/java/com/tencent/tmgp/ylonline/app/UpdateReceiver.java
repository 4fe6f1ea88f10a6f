/*
 * One-shot receiver tied to one activity: the first broadcast hides the spinner and unregisters
 * the receiver, so it must have been registered on that same activity.
 */
package com.tencent.tmgp.ylonline.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Waits for the update package's download to complete, then closes the update spinner.
 */
class UpdateReceiver extends BroadcastReceiver {
	private final BaseActivity activity;

	UpdateReceiver(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.hideUpdateJuhua();
		activity.unregisterReceiver(this);
	}
}
