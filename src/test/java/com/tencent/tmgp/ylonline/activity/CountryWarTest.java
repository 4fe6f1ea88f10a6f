/*
 * Tests the country war screen's three tabs (coming wars, history with winners, statistics), their
 * pull-to-refresh, failure dialogs, and the push settings screen. Each test gets a fresh signed-in
 * AppHost, opens the screen from the grid, and reads rows out of each PageFrame's ListView. Push
 * switches are read through SlipButton's checked field and compared with the flag on both
 * GameServer and the role card.
 */
package com.tencent.tmgp.ylonline.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.tmgp.ylonline.R;
import com.tencent.tmgp.ylonline.data.DataCenter;
import com.tencent.tmgp.ylonline.support.AppHost;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import standin.GameServer;

/** The country war screen, opened from the MyYlon grid, over the stand-in server's wars. */
@RunWith(RobolectricTestRunner.class)
public class CountryWarTest {
	/**
	 * JUnit makes a new instance per test, so every test signs in afresh.
	 */
	AppHost host = AppHost.signIn();

	CountryWarActivity open(String shown) {
		host.click("主页");
		host.click("国战查询");
		host.until(() -> host.current() instanceof CountryWarActivity && host.shows(shown));
		return host.current(CountryWarActivity.class);
	}

	/**
	 * Dates are relative to today, so the expected rows follow the clock; for example, day(-9) is
	 * nine days back.
	 */
	static String day(int offset) {
		return LocalDate.now().plusDays(offset).format(DateTimeFormatter.ofPattern("yyyy年MM月dd日"));
	}

	static View row(CountryWarActivity a, int page, int position) {
		View content = ((PageFrame) a.getFramesList().get(page)).content.getView();
		// getChildAt counts laid-out rows on screen, not adapter positions.
		return ((ListView) content.findViewById(R.id.country_war_content)).getChildAt(position);
	}

	/**
	 * Joins every TextView in depth-first order, each followed by a space; "荆州 VS 江州 " comes from
	 * three text views.
	 */
	static String texts(View v) {
		if (v instanceof TextView)
			return ((TextView) v).getText() + " ";
		String texts = "";
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
			texts += texts(((ViewGroup) v).getChildAt(i));
		return texts;
	}

	static boolean today(View row) {
		return row.findViewById(R.id.time_axis_center_w).getVisibility() == View.VISIBLE;
	}

	static boolean victory(View row, int icon) {
		ImageView image = row.findViewById(icon);
		// True only when the icon was made from the victory drawable.
		return image.getDrawable() != null && shadowOf(image.getDrawable()).getCreatedFromResId() == R.drawable.country_history_vic;
	}

	/**
	 * An item's switch is its row's second child.
	 */
	static View slip(CountryWarPushSetActivity p, int item) {
		return ((ViewGroup) p.findViewById(item)).getChildAt(1);
	}

	static boolean on(CountryWarPushSetActivity p, int item) {
		return ReflectionHelpers.getField(slip(p, item), "checked");
	}

	@Test
	public void inquiryShowsTheComingWarsByDayAndPullingDownReloads() {
		CountryWarActivity a = open("今天");
		assertEquals(day(0) + " 今天 荆州 VS 江州 ", texts(row(a, 0, 0)));
		assertEquals(day(1) + " 明天 兖州 VS 荆州 ", texts(row(a, 0, 1)));
		assertEquals(day(2) + " 2天后 徐州 VS 益州 ", texts(row(a, 0, 2)));
		assertTrue(today(row(a, 0, 0)));
		assertFalse(today(row(a, 0, 1)));

		ListView list = (ListView) row(a, 0, 0).getParent();
		// A 400 px downward drag from y 10 starts a pull.
		for (int[] e : new int[][] { { MotionEvent.ACTION_DOWN, 0 }, { MotionEvent.ACTION_MOVE, 400 }, { MotionEvent.ACTION_UP, 400 } })
			list.dispatchTouchEvent(MotionEvent.obtain(0, 0, e[0], 10, 10 + e[1], 0));
		assertTrue(host.shows("正在刷新…"));
		// the page is left and shown again before the answers come: two answers, one today row
		a.findViewById(R.id.country_war_history).performClick();
		a.findViewById(R.id.country_war_inquiry).performClick();
		host.until(() -> !host.shows("正在刷新…"));
		// The answers arriving twice still leave three rows, and only the first is marked today.
		assertEquals(3, list.getCount());
		assertTrue(today(row(a, 0, 0)));
		assertFalse(today(row(a, 0, 1)));
	}

	@Test
	public void pullingDownEndsWhenTheAnswerFails() {
		CountryWarActivity a = open("今天");
		// Every later answer fails, so each page's first load and every pull end in the failure
		// dialog.
		GameServer.get().expireLogin();
		int[] tabs = { R.id.country_war_inquiry, R.id.country_war_history, R.id.country_war_count };
		for (int page = 0; page < 3; page++) {
			if (page > 0) { // the page asks as it is shown
				a.findViewById(tabs[page]).performClick();
				host.until(() -> host.shows("国战数据获取失败，请稍后再试"));
				host.click("确定");
			}
			View content = ((PageFrame) a.getFramesList().get(page)).content.getView();
			ListView list = content.findViewById(R.id.country_war_content);
			for (int[] e : new int[][] { { MotionEvent.ACTION_DOWN, 0 }, { MotionEvent.ACTION_MOVE, 400 }, { MotionEvent.ACTION_UP, 400 } })
				list.dispatchTouchEvent(MotionEvent.obtain(0, 0, e[0], 10, 10 + e[1], 0));
			assertTrue(host.shows("正在刷新…"));
			host.until(() -> host.shows("国战数据获取失败，请稍后再试"));
			host.click("确定");
			// Confirming the dialog also ends the pull's refreshing state.
			assertFalse(host.shows("正在刷新…"));
		}
	}

	@Test
	public void tabsLoadTheHistoryWithItsWinnersAndTheStatistics() {
		CountryWarActivity a = open("今天");
		host.click("国战历史");
		assertFalse(ReflectionHelpers.<Boolean>getField(((PageFrame) a.getFramesList().get(0)).content, "visible")); // the indicator hid the inquiry
		host.until(() -> host.shows(day(-9)));
		assertEquals(day(-9) + " 荆州 VS 徐州 ", texts(row(a, 1, 0)));
		// Row 0's declaring side won, row 2's defending side won.
		assertTrue(victory(row(a, 1, 0), R.id.declare_warring_states_icon));
		assertFalse(victory(row(a, 1, 0), R.id.defense_warring_states_icon));
		assertEquals(day(-3) + " 徐州 VS 幽州 ", texts(row(a, 1, 2)));
		assertTrue(victory(row(a, 1, 2), R.id.defense_warring_states_icon));
		// Row 2's declaring side has no image at all.
		assertNull(((ImageView) row(a, 1, 2).findViewById(R.id.declare_warring_states_icon)).getDrawable());

		host.click("国战统计");
		host.until(() -> row(a, 2, 1) != null);
		// The statistics list holds one row per state with four counts.
		assertEquals("荆州 2 1 1 0 ", texts(row(a, 2, 1)));
		assertEquals("徐州 0 2 0 1 ", texts(row(a, 2, 2)));
	}

	@Test
	public void pushSwitchesShowTheFlagAndSendItsBits() {
		open("今天");
		host.click("推送设置");
		CountryWarPushSetActivity p = host.current(CountryWarPushSetActivity.class);
		int[] items = { R.id.rl_family_war, R.id.rl_bang_war, R.id.rl_mausoleum_contention_war, R.id.rl_country_home_war, R.id.rl_ally_country_war };
		for (int item : items)
			assertFalse(on(p, item)); // the world's role blocks all five (31)

		slip(p, R.id.rl_bang_war).performClick();
		// 27 is 31 with the 4 bit cleared: turning bang war on clears its bit on the server and
		// the role card.
		host.until(() -> GameServer.get().role(AppHost.ROLE).pushFlag == 27 && DataCenter.getInstance().createRoleCard().pushSetFlag == 27);
		assertTrue(on(p, R.id.rl_bang_war));
		assertFalse(on(p, R.id.rl_family_war));

		slip(p, R.id.rl_bang_war).performClick();
		// Turning a push off asks for confirmation before the bit is sent.
		host.click("确定");
		host.until(() -> GameServer.get().role(AppHost.ROLE).pushFlag == 31 && DataCenter.getInstance().createRoleCard().pushSetFlag == 31);
		assertFalse(on(p, R.id.rl_bang_war));
	}

	@Test
	public void failedAnswersWarnOrRedrawTheStoredFlag() {
		GameServer.get().expireLogin();
		open("国战数据获取失败，请稍后再试");
		host.click("确定");
		host.click("推送设置");
		CountryWarPushSetActivity p = host.current(CountryWarPushSetActivity.class);
		slip(p, R.id.rl_ally_country_war).performClick();
		assertTrue(on(p, R.id.rl_ally_country_war));
		// With answers failing, the switch flips at once and is redrawn back to the stored flag.
		host.until(() -> !on(p, R.id.rl_ally_country_war));
		// The flag stays 31 both locally and on the server.
		assertEquals(31, DataCenter.getInstance().createRoleCard().pushSetFlag);
		assertEquals(31, GameServer.get().role(AppHost.ROLE).pushFlag);
	}
}
