/*
 * Receiver whose onReceive is empty: the broadcast is accepted and ignored, and no state is read
 * or written.
 */
package com.tencent.tmgp.ylonline.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the broadcast sent when the user dismisses a chat notification. Nothing else is kept
 * for a notification, so there is nothing to clean up.
 */
public class NotificationDeleteReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
	}
}
