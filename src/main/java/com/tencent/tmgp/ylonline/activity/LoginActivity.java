/*
 * Runs sign-in from one button: onClick shows the waiting indicator and starts wgLogin, and two
 * listeners react to the replies while the screen is resumed. Both ways forward leave through
 * enter, which closes this screen.
 */
package com.tencent.tmgp.ylonline.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.tencent.tmgp.ylonline.R;
import com.tencent.tmgp.ylonline.app.BaseActivity;
import com.tencent.tmgp.ylonline.app.BaseApplicationImpl;
import com.tencent.tmgp.ylonline.app.DefaultMessageHandler;
import com.tencent.tmgp.ylonline.app.RoleCardManager;
import com.tencent.tmgp.ylonline.app.RoleResultListener;
import com.tencent.tmgp.ylonline.data.DataCenter;
import com.tencent.tmgp.ylonline.data.VerCard;

/**
 * Sign-in screen. Its button starts the platform sign-in; RoleCardManager connects and checks the
 * version. Then an account without a bound role goes on to role selection (isFirst) while its QQ
 * number is bound there, and one with a bound role goes to the main screen once that role is logged
 * in again.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Only a successful reply with VerCard type 0, for an account whose roleidL is 0, moves on;
	 * any other reply leaves the screen as it is.
	 */
	final DefaultMessageHandler versionObserver = new DefaultMessageHandler() {
		@Override
		protected void onUpdate(boolean result, Object content) {
			if (result && ((VerCard) content).type == 0
					&& DataCenter.getInstance().getAccountCard().roleidL == 0) {
				Intent intent = new Intent(LoginActivity.this, SelectRollActivity.class);
				intent.putExtra("isFirst", true);
				enter(intent);
			}
		}
	};

	final RoleResultListener roleObserver = new RoleResultListener() {
		@Override
		protected void onRoleSelected(boolean success, Object payload) {
			// On failure the indicator is hidden so the button can be pressed again.
			if (success)
				enter(new Intent(LoginActivity.this, MainActivity.class));
			else
				stopWaiting();
		}
	};

	/**
	 * Hides the indicator and then finishes, so Back does not return to sign-in.
	 */
	final void enter(Intent intent) {
		hideJuhua();
		startActivity(intent);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		findViewById(R.id.login_btn).setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Listeners are registered only between onResume and onPause, so replies that arrive while
		// the screen is paused are not seen here; adding a listener that is already present does
		// nothing.
		BaseApplicationImpl.getInstance().addListener(versionObserver, false);
		BaseApplicationImpl.getInstance().addListener(roleObserver, false);
	}

	@Override
	protected void onPause() {
		super.onPause();
		BaseApplicationImpl.getInstance().removeListener(versionObserver);
		BaseApplicationImpl.getInstance().removeListener(roleObserver);
	}

	@Override
	public void onClick(View v) {
		// The indicator stays up until enter or stopWaiting hides it.
		showJuhua();
		RoleCardManager.getInstance().wgLogin(this);
	}

	@Override
	public void stopWaiting() {
		hideJuhua();
	}
}
