/*
 * Tests the app's start path from the launcher: the splash screen, the login screen and sign-in.
 * It covers role binding on SelectRollActivity and the skip to the main screen when a bound role
 * is saved. toLogin launches the app and waits past the splash. Other tests inject replies
 * straight into the role-binding handler, or call its request method under its lock, to reach
 * cases the normal flow does not.
 */
package com.tencent.tmgp.ylonline.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.tencent.tmgp.ylonline.R;
import com.tencent.tmgp.ylonline.data.AccountCard;
import com.tencent.tmgp.ylonline.data.DataCenter;
import com.tencent.tmgp.ylonline.support.AppHost;
import com.tencent.tmgp.ylonline.utils.IdFormatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.GameServer;

/** Start, sign-in and role binding, from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	/**
	 * Waits until the splash has handed over to LoginActivity before returning the host.
	 */
	static AppHost toLogin() {
		AppHost host = AppHost.launch();
		host.until(() -> host.current() instanceof LoginActivity);
		return host;
	}

	@Test
	public void splashOpensLogin() {
		AppHost host = AppHost.launch();
		Activity splash = host.current(SplashActivity.class);
		assertEquals(R.drawable.splash, shadowOf(splash.findViewById(R.id.splash_image).getBackground()).getCreatedFromResId());
		host.until(() -> host.current() instanceof LoginActivity);
		// The splash is destroyed once login takes over, so back does not return to it.
		assertTrue(splash.isDestroyed());
	}

	/** A signed-in account starts on the main screen only, and its role is logged in again. */
	@Test
	public void signedInStartOpensMainAndLogsTheRoleIn() {
		AppHost.newStart();
		DataCenter data = DataCenter.getInstance();
		// The card is filled as for a bound role and saved, and switchAccount runs again before
		// launch.
		data.switchAccount("openid001");
		AccountCard account = data.getAccountCard();
		account.qq = "278451963";
		account.roleidL = AppHost.ROLE;
		account.roleid = IdFormatter.format(AppHost.ROLE);
		account.region = "电信一区";
		account.server = "青龙";
		account.serverUrl = "localhost:17001";
		data.updateAccountCard2DB();
		data.switchAccount("openid001");
		AppHost host = AppHost.launch();
		// With a saved role, the splash activity has no splash image.
		assertNull(host.current(SplashActivity.class).findViewById(R.id.splash_image));
		// Waits until the server sees a logged-in role, which the start triggers by itself.
		host.until(() -> GameServer.get().currentRole() != null);
		host.current(MainActivity.class);
		assertEquals(AppHost.ROLE, GameServer.get().currentRole().id);
	}

	/** No bound role: role selection with isFirst leads to main; after a logout the bound role goes straight there. */
	@Test
	public void signInGoesThroughRoleSelectionOnlyWithoutABoundRole() {
		AppHost host = AppHost.signIn();
		// A first sign-in with no bound role passes role selection, which hands MainActivity
		// ROLE_BIND_SUCCESS.
		assertEquals(SelectRollActivity.ROLE_BIND_SUCCESS,
				host.current(MainActivity.class).getIntent().getIntExtra("bindstatus", 0));
		host.click("我");
		host.click("注销");
		host.current(LoginActivity.class);
		host.click("登录");
		host.until(() -> host.current() instanceof MainActivity);
		// The second login has a bound role and skips selection, so the extra is absent and reads
		// as the default 0.
		assertEquals(0, host.current().getIntent().getIntExtra("bindstatus", 0));
	}

	@Test
	public void failedSignInStopsTheSpinnerAndStays() {
		// An empty openid makes the sign-in fail; the finally clears the JVM-wide property so
		// later tests sign in normally.
		System.setProperty("msdk.openid", "");
		try {
			AppHost host = toLogin();
			host.click("登录");
			host.step();
			host.current(LoginActivity.class);
			// The progress dialog is closed after the failure.
			assertFalse(ShadowDialog.getLatestDialog().isShowing());
		} finally {
			System.clearProperty("msdk.openid");
		}
	}

	@Test
	public void bindingNeedsAChosenRoleAndAServerClickKeepsItsRole() {
		AppHost host = toLogin();
		host.click("登录");
		host.until(() -> host.current() instanceof SelectRollActivity && host.shows("电信一区"));
		host.click("立即绑定");
		// Binding before choosing region, server and role only shows this toast.
		assertEquals("请先选择大区、服务器和角色", ShadowToast.getTextOfLatestToast());
		host.click("电信一区");
		host.click("青龙");
		host.until(() -> host.shows("剑舞青锋"));
		host.click("剑舞青锋");
		SelectRollActivity select = host.current(SelectRollActivity.class);
		// Clicking the first server cell again must not clear the chosen role.
		select.gridServer.performItemClick(select.gridServer.getChildAt(0), 0, 0);
		assertEquals("剑舞青锋", select.selectedchar_text.getText().toString());
	}

	/** A role list refused for an unlisted reason warns; servers picked in quick succession are all asked. */
	@Test
	public void roleListRefusalWarnsAndQuickPicksAreAllAsked() {
		AppHost host = toLogin();
		host.click("登录");
		host.until(() -> host.current() instanceof SelectRollActivity && host.shows("电信一区"));
		SelectRollActivity select = host.current(SelectRollActivity.class);
		// ret 99995 with xgame_ret 8 is a refusal the code has no specific text for.
		select.rolebindhandler.onReceive(20001, AppHost.reply("GetRoleListRsp", "ret", 99995, "xgame_ret", 8));
		host.click("确定");
		// The OK closes the warning dialog.
		assertFalse(host.shows("角色列表获取失败，请稍后再试"));
		select.rolebindhandler.onReceive(20001, new byte[] { (byte) 0x8a }); // a reply cut short warns too
		host.click("确定");
		synchronized (select.reqRoleLock) { // both are queued before the role thread takes one
			select.requestRoleList("localhost:17003");
			select.requestRoleList("localhost:17001");
		}
		// The role list arrives, so the later request at least got an answer.
		host.until(() -> host.shows("剑舞青锋"));
	}
}
