package com.tencent.tmgp.ylonline.app;

import com.tencent.tmgp.ylonline.R;
import com.tencent.tmgp.ylonline.activity.LoginActivity;
import com.tencent.tmgp.ylonline.utils.AccountUtils;
import com.tencent.tmgp.ylonline.utils.DialogUtil;

class BaseActivity$9 extends OnlineStatusListener {
	BaseActivity$9(BaseActivity activity) {
		super();
		this.activity = activity;
	}

	final BaseActivity activity;

	@Override
	protected void onKicked(boolean isSuccess, Object error) {
		// Ignored on the login screen. Otherwise the account is signed out. error must be an
		// Integer: defaultStatus selects the removal text and any other code the general
		// kick-off text. The dialog is stored so onDestroy can dismiss it.
		if (isSuccess
				&& !(activity instanceof LoginActivity)) {
			AccountUtils.logout(activity);
			String msg;
			if (((Integer) error).intValue() == defaultStatus)
				msg = activity.getString(R.string.dialog_kick_off_rm_text);
			else
				msg = activity.getString(R.string.dialog_kick_off_text);
			activity.kicked_dialog = DialogUtil.createDialog(activity,
					R.layout.yl_warning_dialog, activity
							.getString(R.string.dialog_warning_web), msg, 0,
					R.string.button_ok, null,
					new BaseActivity$9$1(this));
			activity.kicked_dialog.show();
		}
	}

}
