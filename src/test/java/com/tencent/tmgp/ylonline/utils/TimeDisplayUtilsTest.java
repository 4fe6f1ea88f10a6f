/*
 * Fixes Robolectric's clock at a Saturday afternoon, switches the system's 12/24-hour setting, and
 * checks the labels TimeDisplayUtils gives to times today, yesterday, earlier in the week and
 * further back.
 */
package com.tencent.tmgp.ylonline.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.SystemClock;
import android.provider.Settings;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The clock that TimeDisplayUtils (instrumented here) and android's Time read is Robolectric's. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN", instrumentedPackages = "com.tencent.tmgp.ylonline.utils")
public class TimeDisplayUtilsTest {
	private final Context context = RuntimeEnvironment.getApplication();

	/**
	 * Uses the default time zone; clear() zeroes seconds and milliseconds, so each value lands on
	 * the exact minute.
	 */
	static long at(int day, int hour, int minute) {
		Calendar c = Calendar.getInstance();
		c.clear();
		c.set(2030, Calendar.JUNE, day, hour, minute);
		return c.getTimeInMillis();
	}

	/** Now is Saturday 2030-06-15 14:05. */
	@Before
	public void fixNow() {
		SystemClock.setCurrentTimeMillis(at(15, 14, 5));
	}

	private void use24Hour(boolean on) {
		// TIME_12_24 is the system setting Android's 24-hour check reads; each test sets it before
		// formatting.
		Settings.System.putString(context.getContentResolver(), Settings.System.TIME_12_24, on ? "24" : "12");
	}

	private String format(int day, int hour, boolean withTime) {
		// Every time built here falls on minute 5 of the given day and hour; the 3 is passed on as
		// it stands.
		return TimeDisplayUtils.formatTime(context, 3, at(day, hour, 5), withTime).toString();
	}

	@Test
	public void formatTimeLabelsOlderDaysPerClockSetting() {
		use24Hour(true);
		assertEquals("14:05", format(15, 14, true));
		assertEquals("昨天 09:05", format(14, 9, true));
		// The 12th is three days before now, so it shows its weekday.
		assertEquals("星期三 14:05", format(12, 14, true));
		// The 5th is ten days back, so only month and day show, with the time left off.
		assertEquals("06-05", format(5, 14, false));
		use24Hour(false);
		assertEquals("下午2:05", format(15, 14, true));
		assertEquals("昨天 上午9:05", format(14, 9, true));
	}

	@Test
	public void formatTimeStringLabelsDaysPerClockSetting() {
		use24Hour(false);
		assertEquals("下午2:59", TimeDisplayUtils.formatTimeString(at(15, 14, 59), true, null));
		use24Hour(true);
		assertEquals("14:59", TimeDisplayUtils.formatTimeString(at(15, 14, 59), true, null));
		assertEquals("昨天 23:59", TimeDisplayUtils.formatTimeString(at(14, 23, 59), false, null));
		assertEquals("星期三", TimeDisplayUtils.formatTimeString(at(12, 8, 59), true, null));
		// Ten days back the full date shows, and the hour 8 is not padded to two digits.
		assertEquals("2030-06-05 8:59", TimeDisplayUtils.formatTimeString(at(5, 8, 59), false, ""));
	}
}
