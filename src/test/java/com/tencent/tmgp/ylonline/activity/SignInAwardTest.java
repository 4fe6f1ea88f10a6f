/*
 * Tests the monthly sign-in screen against GameServer. The screen shows the role, a grid cell per
 * day of the month, the running count and a sign button. Every test opens it from the main screen
 * and waits for the count label. That label shows the query reply has arrived. The server's live
 * set of signed days drives the expected count. It can be edited directly to make a state the
 * screen must then reflect.
 */
package com.tencent.tmgp.ylonline.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.tmgp.ylonline.R;
import com.tencent.tmgp.ylonline.app.BaseApplicationImpl;
import com.tencent.tmgp.ylonline.support.AppHost;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.GameServer;

/** The monthly sign-in award, opened from the MyYlon grid of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class SignInAwardTest {
	/**
	 * JUnit builds a fresh instance for each test, so each test signs in anew.
	 */
	AppHost host = AppHost.signIn();

	/**
	 * Waiting for the count label, not just the activity, makes sure the query reply has filled
	 * the screen before a test reads it.
	 */
	SignInAwardActivity open() {
		host.click("主页");
		host.click("每月签到");
		host.until(() -> host.current() instanceof SignInAwardActivity && host.texts().toString().contains("已累计"));
		return host.current(SignInAwardActivity.class);
	}

	/**
	 * The server's own set of signed days for the role; adding to it changes what the server
	 * answers.
	 */
	static Set<String> signins() {
		return GameServer.get().role(AppHost.ROLE).signins;
	}

	/**
	 * Each day is a LocalDate string, so its prefix equals YearMonth.toString exactly when the day
	 * falls in the current month.
	 */
	static int signedThisMonth() {
		int n = 0;
		for (String day : signins())
			n += day.startsWith(YearMonth.now().toString()) ? 1 : 0;
		return n;
	}

	/**
	 * The drawable resource the sign button's background was made from: signin_btn before signing,
	 * signin_su once done.
	 */
	static int button(SignInAwardActivity a) {
		return shadowOf(a.findViewById(R.id.signin).getBackground()).getCreatedFromResId();
	}

	/**
	 * day is a zero-based grid index, and getChildAt reaches only cells that are laid out.
	 */
	static boolean marked(SignInAwardActivity a, int day) {
		return ((GridView) a.findViewById(R.id.signlist)).getChildAt(day).findViewById(R.id.signin_mark)
				.getVisibility() == View.VISIBLE;
	}

	@Test
	public void opensWithTheRoleTheMonthsAwardsAndTheSignButton() {
		SignInAwardActivity a = open();
		int signed = signedThisMonth();
		assertTrue(host.shows("剑舞青锋"));
		assertTrue(host.shows("已累计" + signed + "次"));
		GridView grid = a.findViewById(R.id.signlist);
		assertEquals(YearMonth.now().lengthOfMonth(), grid.getCount());
		for (int day = 0; day < grid.getCount(); day++)
			assertEquals(day < signed, marked(a, day));
		ImageView icon = grid.getChildAt(1).findViewById(R.id.signin_icon);
		// Cell 1's icon is loading from the award image prefix plus "2002.png"; startsWith allows
		// anything the loader appends.
		assertTrue(ImageLoader.getInstance().getLoadingUriForView(icon).startsWith(a.PHOTO_URL_PREFIX + "2002.png"));
		assertEquals(R.drawable.signin_btn, button(a));
	}

	@Test
	public void signingRecordsTodayAndShowsTheReward() {
		SignInAwardActivity a = open();
		int signed = signedThisMonth();
		a.findViewById(R.id.signin).performClick();
		host.until(() -> host.shows("已累计" + (signed + 1) + "次"));
		assertTrue(signins().contains(LocalDate.now().toString()));
		// The new mark lands at index signed, the cell right after the earlier ones.
		assertTrue(marked(a, signed));
		assertEquals(R.drawable.signin_su, button(a));
		assertEquals("签到成功！奖励已通过游戏内邮件发送，请登陆游戏查收！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void signingAgainTheSameDayIsRefused() {
		SignInAwardActivity a = open();
		signins().add(LocalDate.now().toString()); // signed in the game meanwhile
		// Counted after the extra day, so it already includes today.
		int signed = signedThisMonth();
		a.findViewById(R.id.signin).performClick();
		host.until(() -> host.shows("今天已经签到过了"));
		host.click("确定");
		// A refused sign still switches the button to its done image.
		host.until(() -> button(a) == R.drawable.signin_su);
		assertTrue(host.shows("已累计" + signed + "次"));
		// The refusal changes neither the count on screen nor the server's set.
		assertEquals(signed, signedThisMonth());
	}

	@Test
	public void rulesOpenAndBackCloses() {
		SignInAwardActivity a = open();
		host.click("签到规则");
		host.current(SignRuleActivity.class).findViewById(R.id.return_sigin).performClick();
		host.step();
		// Closing the rules returns to the same instance, not a recreated one.
		assertSame(a, host.current());
		a.findViewById(R.id.return_left).performClick();
		host.step();
		host.current(MainActivity.class);
	}

	@Test
	public void failedQueryReplyWarnsAndCloses() {
		SignInAwardActivity a = open();
		// Injects a query reply with ret 1 straight into the handler, as if the server had
		// refused.
		a.requestHandler.onReceive(20007, AppHost.reply("SignupInfoRsp", "ret", 1));
		host.until(() -> host.shows("签到信息获取失败"));
		host.click("确定");
		host.current(MainActivity.class);
	}

	@Test
	public void queryTimeoutClosesAndExpiredLoginLogsOut() {
		// The server leaves requests with this command unanswered, so the query times out.
		GameServer.get().unanswered.add(10007);
		host.click("主页");
		host.click("每月签到");
		host.until(() -> host.shows("签到请求超时，请稍后再试"));
		host.click("确定");
		host.current(MainActivity.class);

		GameServer.get().unanswered.clear();
		// With the login expired, the next query is refused, and its OK signs the account out.
		GameServer.get().expireLogin();
		host.until(() -> host.shows("每月签到"));
		host.click("每月签到");
		host.until(() -> host.shows("登录已失效，请重新登录后签到"));
		host.click("确定");
		host.current(LoginActivity.class);
		assertFalse(BaseApplicationImpl.getInstance().isLoggedIn());
	}
}
