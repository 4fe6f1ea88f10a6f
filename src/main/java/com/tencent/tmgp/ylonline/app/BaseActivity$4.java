package com.tencent.tmgp.ylonline.app;

import android.content.DialogInterface;
import android.view.KeyEvent;

class BaseActivity$4 implements DialogInterface.OnKeyListener {
	BaseActivity$4(BaseActivity activity) {
		this.activity = activity;
	}

	final BaseActivity activity;

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		// Consumes every key, back included, so the update spinner stays until dismissed in code.
		return true;
	}

}
