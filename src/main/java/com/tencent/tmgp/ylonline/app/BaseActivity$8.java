package com.tencent.tmgp.ylonline.app;

import android.content.DialogInterface;
import android.view.KeyEvent;

class BaseActivity$8 implements DialogInterface.OnKeyListener {
	BaseActivity$8(BaseActivity activity) {
		this.activity = activity;
	}

	final BaseActivity activity;

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		// Consumes every key, so back cannot close the upgrade prompt.
		return true;
	}

}
