package com.tencent.tmgp.ylonline.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.provider.Settings;
import android.text.format.Time;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN", shadows = TimeDisplayUtilsTest.FixedNow.class)
public class TimeDisplayUtilsTest {
	/** formatTime reads "now" through Time.setToNow: here Saturday 2030-06-15. */
	@Implements(Time.class)
	public static class FixedNow {
		@RealObject
		Time time;

		@Implementation
		protected void setToNow() {
			time.set(at(2030, Calendar.JUNE, 15, 14, 5));
		}
	}

	private final Context context = RuntimeEnvironment.getApplication();

	static long at(int year, int month, int day, int hour, int minute) {
		Calendar c = Calendar.getInstance();
		c.clear();
		c.set(year, month, day, hour, minute);
		return c.getTimeInMillis();
	}

	/** days before the real today, at hour:59 (formatTimeString reads the real clock). */
	private static long ago(int days, int hour) {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DAY_OF_YEAR, -days);
		c.set(Calendar.HOUR_OF_DAY, hour);
		c.set(Calendar.MINUTE, 59);
		return c.getTimeInMillis();
	}

	private void use24Hour(boolean on) {
		Settings.System.putString(context.getContentResolver(), Settings.System.TIME_12_24, on ? "24" : "12");
	}

	private String format(int day, int hour, boolean withTime) {
		return TimeDisplayUtils.formatTime(context, 3, at(2030, Calendar.JUNE, day, hour, 5), withTime).toString();
	}

	@Test
	public void formatTimeLabelsOlderDaysPerClockSetting() {
		use24Hour(true);
		assertEquals("14:05", format(15, 14, true));
		assertEquals("昨天 09:05", format(14, 9, true));
		assertEquals("星期三 14:05", format(12, 14, true));
		assertEquals("06-05", format(5, 14, false));
		use24Hour(false);
		assertEquals("下午2:05", format(15, 14, true));
		assertEquals("昨天 上午9:05", format(14, 9, true));
	}

	@Test
	public void formatTimeStringLabelsByRealToday() {
		use24Hour(false);
		assertEquals("下午2:59", TimeDisplayUtils.formatTimeString(ago(0, 14), true, null));
		use24Hour(true);
		assertEquals("14:59", TimeDisplayUtils.formatTimeString(ago(0, 14), true, null));
		assertEquals("昨天 23:59", TimeDisplayUtils.formatTimeString(ago(1, 23), false, null));
		long wednesdayOrSo = ago(3, 8);
		assertEquals(new SimpleDateFormat("EEEE", Locale.CHINA).format(wednesdayOrSo),
				TimeDisplayUtils.formatTimeString(wednesdayOrSo, true, null));
		long older = ago(10, 8);
		assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(older) + " 8:59",
				TimeDisplayUtils.formatTimeString(older, false, ""));
	}
}
