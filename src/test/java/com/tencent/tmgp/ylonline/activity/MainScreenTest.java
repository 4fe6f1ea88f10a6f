/*
 * Tests the main screen after sign-in: tab switching between frames, the role panel with role
 * change, unbinding and logout, the grid's entries with and without a bound role, the web pages'
 * back and file chooser, and the settings switches. Private state such as a frame's visible flag
 * or a FormSimpleItem's slipButton is read through ReflectionHelpers. GameServer's currentRole and
 * role flags are checked alongside the local DataCenter.
 */
package com.tencent.tmgp.ylonline.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.tencent.tmgp.ylonline.R;
import com.tencent.tmgp.ylonline.activity.fragments.CommunityFragment;
import com.tencent.tmgp.ylonline.activity.fragments.MyYlonFragment;
import com.tencent.tmgp.ylonline.app.AppPaths;
import com.tencent.tmgp.ylonline.app.BaseApplicationImpl;
import com.tencent.tmgp.ylonline.app.BaseFragment;
import com.tencent.tmgp.ylonline.data.DataCenter;
import com.tencent.tmgp.ylonline.support.AppHost;
import com.tencent.tmgp.ylonline.widget.FormSimpleItem;
import com.tencent.tmgp.ylonline.widget.SlipButton;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import standin.GameServer;

/** The main screen's tabs, role panel, grid, web pages and settings, after signing in. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

	/**
	 * Reads BaseFragment's private visible field.
	 */
	static boolean visible(BaseFragment frame) {
		return ReflectionHelpers.getField(frame, "visible");
	}

	@Test
	public void tabsShowOneFrameAndBackGoesToTheTabFirst() {
		AppHost host = AppHost.signIn();
		MainActivity main = host.current(MainActivity.class);
		BaseFragment home = main.getCurrentFrame();
		assertTrue(home instanceof MyYlonFragment);
		host.click("社区");
		BaseFragment community = main.getCurrentFrame();
		assertTrue(community instanceof CommunityFragment);
		assertFalse(visible(home));
		assertTrue(visible(community));
		// Only the current frame's view sits in main_content.
		assertEquals(community.getView(), ((android.view.ViewGroup) main.findViewById(R.id.main_content)).getChildAt(0));
		WebView web = main.findViewById(R.id.webview);
		// Back goes back in the web page's history first and leaves the activity running.
		shadowOf(web).setCanGoBack(true);
		host.back();
		assertEquals(1, shadowOf(web).getGoBackInvocations());
		assertFalse(main.isFinishing());
	}

	@Test
	public void rolePanelShowsTheAccountChangesRoleUnbindsAndLogsOut() {
		AppHost host = AppHost.signIn();
		host.click("我");
		MainActivity main = host.current(MainActivity.class);
		String picture = AppPaths.picDir + "278451963";
		// The head picture is saved under the account number; the extra step lets the ImageView
		// pick it up.
		host.until(() -> new File(picture).length() > 0);
		host.step();
		Drawable head = ((ImageView) main.findViewById(R.id.qq_head_me)).getDrawable();
		// sameAs compares pixels, so the head shows the saved file.
		assertTrue(((BitmapDrawable) head).getBitmap().sameAs(BitmapFactory.decodeFile(picture)));
		for (String text : new String[] { "清风徐来", "278451963", "剑舞青锋", "45级", "电信一区" })
			assertTrue(text, host.shows(text));
		host.click("更换角色");
		host.until(() -> host.shows("月下听箫"));
		host.click("月下听箫");
		host.click("立即绑定");
		// Binding returns to the same MainActivity showing the new role.
		host.until(() -> host.current() == main && host.shows("月下听箫"));
		assertEquals(1000002L, GameServer.get().currentRole().id);
		host.click("退出");
		// "退出" unbinds the role but keeps the account.
		assertTrue(host.shows("尚未绑定角色，点击绑定"));
		assertFalse(DataCenter.getInstance().isBindingRole());
		// "注销" logs the account out and clears its qq.
		host.click("注销");
		host.current(LoginActivity.class);
		assertNull(DataCenter.getInstance().getAccountCard().qq);
	}

	@Test
	public void roleChangeRefusedWithAPlainErrorRetriesTheChosenRole() {
		AppHost host = AppHost.signIn();
		host.click("更换角色");
		host.until(() -> host.shows("月下听箫"));
		host.click("月下听箫");
		// The bind request gets no answer; the test then hands rolebindhandler a 20002 reply with
		// ret 1 directly.
		GameServer.get().unanswered.add(10002);
		host.click("立即绑定");
		GameServer.get().unanswered.clear();
		// After that refusal, the app must retry the chosen role, which now succeeds because the
		// server answers again.
		host.current(SelectRollActivity.class).rolebindhandler.onReceive(20002, AppHost.reply("RoleLoginRsp", "ret", 1));
		host.until(() -> host.current() instanceof MainActivity && GameServer.get().currentRole() != null);
		assertEquals(1000002L, GameServer.get().currentRole().id);
	}

	@Test
	public void cancelledRoleChangeLogsTheBoundRoleInAgain() {
		AppHost host = AppHost.signIn();
		host.click("更换角色");
		host.until(() -> host.shows("网通一区"));
		host.click("网通一区");
		host.click("朱雀");
		// Picking another area logs the bound role out on the server.
		host.until(() -> GameServer.get().currentRole() == null);
		host.back();
		// Backing out of the selection logs the previously bound role in again.
		host.until(() -> GameServer.get().currentRole() != null);
		assertEquals(AppHost.ROLE, GameServer.get().currentRole().id);
		// No connecting text is left on screen.
		assertFalse(host.shows("连接中..."));
	}

	@Test
	public void gridOpensPagesAndScreensOrRoleSelectionWithoutARole() {
		AppHost host = AppHost.signIn();
		// Grid label and the activity it must open; both CDK and recharge open
		// CdkConversionActivity.
		String[][] opens = { { "CDK兑换", "CdkConversionActivity" }, { "游戏充值", "CdkConversionActivity" },
				{ "每月签到", "SignInAwardActivity" }, { "聊天", "FriendsChatActivity" },
				{ "国战查询", "CountryWarActivity" } };
		for (String[] open : opens) {
			host.click(open[0]);
			assertEquals(open[1], host.current().getClass().getSimpleName());
			if (open[1].startsWith("Cdk")) {
				assertTrue(host.shows(open[0]));
				// A volume key does not finish the page.
				host.current().onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
				assertFalse(host.current().isFinishing()); // only Back leaves the page
			}
			host.back();
			host.current(MainActivity.class);
		}
		host.click("我");
		host.click("退出");
		host.click("主页");
		host.click("聊天");
		// Without a bound role, "聊天" opens role selection instead.
		host.current(SelectRollActivity.class);
	}

	@Test
	public void newsPageAnswersTheFileChooserAndGoesBackInItsPages() {
		AppHost host = AppHost.signIn();
		host.click("资讯");
		MainActivity main = host.current(MainActivity.class);
		WebView web = main.findViewById(R.id.webview);
		assertTrue(web.getUrl(), web.getUrl().startsWith("http://info.example/"));
		Uri[] answer = new Uri[1];
		WebChromeClient chrome = shadowOf(web).getWebChromeClient();
		// The callback stores the Uri the app hands back.
		chrome.openFileChooser(uri -> answer[0] = (Uri) uri, "image/*", null);
		host.step();
		Uri picture = Uri.parse("content://pictures/1");
		// host.external holds the intents the app started outside itself; the result is returned
		// for the first one.
		shadowOf(main).receiveResult(host.external.get(0), Activity.RESULT_OK, new Intent().setData(picture));
		assertEquals(picture, answer[0]);
		WebViewClient client = shadowOf(web).getWebViewClient();
		// After a page starts and finishes loading, the WebView is left enabled.
		client.onPageStarted(web, web.getUrl(), null);
		client.onPageFinished(web, web.getUrl());
		assertTrue(web.isEnabled());
		shadowOf(web).setCanGoBack(true);
		host.back();
		assertEquals(1, shadowOf(web).getGoBackInvocations());
	}

	static SlipButton slip(FormSimpleItem item) {
		return ReflectionHelpers.getField(item, "slipButton");
	}

	@Test
	public void settingsShieldVoiceAndSendTheFamilyBit() {
		AppHost host = AppHost.signIn();
		host.click("我");
		host.click("设置");
		YLSettingActivity setting = host.current(YLSettingActivity.class);
		// Shielding voice asks for confirmation, then saves it in preferences.
		slip(setting.mShieldVoice).performClick();
		host.click("确定");
		assertTrue(BaseApplicationImpl.getInstance().getPreferences("shield_voice").getBoolean("voice_shield", false));
		host.home();
		// After going home and reopening, the switch still shows the saved value.
		host.reopen();
		assertTrue(ReflectionHelpers.<Boolean>getField(slip(setting.mShieldVoice), "checked"));
		slip(setting.mShieldFamilyMsg).performClick();
		host.click("确定");
		// Shielding family messages sets speakFlag to 1 on the server, and then on the role card.
		host.until(() -> GameServer.get().role(AppHost.ROLE).speakFlag == 1);
		host.until(() -> DataCenter.getInstance().createRoleCard().recvSpeakFlag == 1);
		setting.state = 0; // a stale state: "off" must still clear the bit
		slip(setting.mShieldFamilyMsg).performClick();
		host.until(() -> GameServer.get().role(AppHost.ROLE).speakFlag == 0);
	}
}
