package com.tencent.tmgp.ylonline.app;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;

import com.tencent.tmgp.ylonline.activity.MainActivity;

class BaseActivity$3 implements DialogInterface.OnKeyListener {
	BaseActivity$3(BaseActivity activity) {
		this.activity = activity;
	}

	final BaseActivity activity;

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		boolean isJump = false;
		// Acts only when back is released. Outside MainActivity it jumps there without animation
		// and returns true to consume the key. On MainActivity it returns false, leaving default
		// handling.
		if (event.getAction() == KeyEvent.ACTION_UP
				&& keyCode == KeyEvent.KEYCODE_BACK) {
			if (!(BaseActivity.getCurrentActivity() instanceof MainActivity)) {
				Intent intent = new Intent(BaseActivity
						.getCurrentActivity(), MainActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				activity.startActivity(intent);
				activity.overridePendingTransition(0, 0);
				activity.finish();
				isJump = true;
			}
		}
		return isJump;
	}

}
