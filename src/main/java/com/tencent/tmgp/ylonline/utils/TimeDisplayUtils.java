/*
 * Turns millisecond timestamps into display text that names today, yesterday or a weekday for
 * recent times and shows dates for older ones. getRelativeDayRes picks the string resource for the
 * relative day, and formatTimeString combines it with hours and minutes appended by hand.
 * formatTime instead builds an Android DateFormat pattern, with the showCondition bits choosing
 * which relative forms are allowed. One formatTimeString overload reuses a static StringBuffer,
 * clearing it on each call.
 */
package com.tencent.tmgp.ylonline.utils;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.text.format.Time;

import com.tencent.tmgp.ylonline.R;
import com.tencent.tmgp.ylonline.app.BaseApplication;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class TimeDisplayUtils {

    /**
     * Shared by the three-argument formatTimeString; cleared with setLength(0) at the start of
     * each call.
     */
    private static StringBuffer cachedBuffer = new StringBuffer();

    /**
     * Returns -1 when no relative name applies, including future times. Within the same year it
     * compares day-of-year: equal gives today, one less gives yesterday, and two to six days back
     * gives the weekday name. A time in the previous year uses elapsed whole days instead, so the
     * check works across New Year.
     */
    public static int getRelativeDayRes(long millis, Calendar cal) {
        int day_res = -1;


        Time time = new Time();
        time.set(millis);

        long curTimeMillis = System.currentTimeMillis();
        Time cTime = new Time();
        cTime.set(curTimeMillis);

        int yesterDayofYear = cTime.yearDay - 1;
        int lastWeekday = cTime.yearDay - 7;
        if (time.year == cTime.year) {
            if (cTime.yearDay >= time.yearDay) {
                if (cTime.yearDay == time.yearDay) {
                    day_res = R.string.today;
                } else if (time.yearDay == yesterDayofYear) {
                    day_res = R.string.yesterday;
                } else if (time.yearDay < yesterDayofYear && time.yearDay > lastWeekday) {
                    switch (time.weekDay) {
                        case Time.SUNDAY:
                            day_res = R.string.sunday;
                            break;
                        case Time.MONDAY:
                            day_res = R.string.monday;
                            break;
                        case Time.TUESDAY:
                            day_res = R.string.tuesday;
                            break;
                        case Time.WEDNESDAY:
                            day_res = R.string.wednesday;
                            break;
                        case Time.THURSDAY:
                            day_res = R.string.thursday;
                            break;
                        case Time.FRIDAY:
                            day_res = R.string.friday;
                            break;
                        case Time.SATURDAY:
                            day_res = R.string.saturday;
                            break;
                        default:
                            break;
                    }
                }
            }
        } else if ((time.year + 1) == cTime.year) {
            // Elapsed milliseconds rounded up to whole days, e.g. 25 hours gives 2 and exactly 24
            // hours gives 1.
            long true_cur_day = (curTimeMillis - millis + 24 * 3600 * 1000 - 1) / (24 * 3600 * 1000);
            //判断 最近 七天内的 星期 参见 true 对应到当时的 星期
            if (true_cur_day > 0 && true_cur_day <= 7) {
                if (true_cur_day == 1) { //判断前一天
                    day_res = R.string.yesterday;
                } else { //其它的
                    switch (time.weekDay) {
                        case Time.SUNDAY:
                            day_res = R.string.sunday;
                            break;
                        case Time.MONDAY:
                            day_res = R.string.monday;
                            break;
                        case Time.TUESDAY:
                            day_res = R.string.tuesday;
                            break;
                        case Time.WEDNESDAY:
                            day_res = R.string.wednesday;
                            break;
                        case Time.THURSDAY:
                            day_res = R.string.thursday;
                            break;
                        case Time.FRIDAY:
                            day_res = R.string.friday;
                            break;
                        case Time.SATURDAY:
                            day_res = R.string.saturday;
                            break;
                        default:
                            break;
                    }
                }
            }
        }

        return day_res;

    }

    /**
     * Passes sampleDate true, so the time of day is always appended.
     */
    public static CharSequence formatTime(final Context context, int showCondition, long s) {
        return formatTime(context, showCondition, s, true);
    }

    /**
     * @param context       会话上下文信息
     * @param showCondition 0 表示显示日期和时分， 非0时按位控制是否显示昨天和星期
     * @param s             需要显示的时间
     * @return CharSequence
     */
    public static CharSequence formatTime(final Context context, int showCondition, long s, boolean sampleDate) {
        SimpleDateFormat smt = null;
        StringBuilder sb = new StringBuilder();

        try {
            // The locale's short date pattern is used; if its resource is missing, the pattern
            // falls back to HH:mm.
            smt = (SimpleDateFormat) android.text.format.DateFormat.getDateFormat(context);
        } catch (Resources.NotFoundException nfe) {
            smt = new SimpleDateFormat("HH:mm");
        }

        if (showCondition == 0) {
            // Formats the date pattern plus a space, then appends the locale's time format.
            sb.append(smt.toLocalizedPattern()).append(" ");
            return android.text.format.DateFormat.format(sb.toString(), s) +
                    android.text.format.DateFormat.getTimeFormat(context).format(s);
        } else {
            return appendFormattedTime(context, s, sb, smt, showCondition, sampleDate);
        }

    }

    /**
     * Bit 1 of showCondition allows yesterday and bit 2 weekday names, e.g. 3 allows both. Another
     * year or a later day this year uses the full date pattern; one day back with bit 1 returns
     * the yesterday string; two to six days back with bit 2 uses the weekday (EEEE); other past
     * days use MM-dd. The same day leaves the pattern empty so only the time shows. With
     * sampleDate false the time is dropped except on the same day.
     */
    private static CharSequence appendFormattedTime(final Context context, long s,
                                                    StringBuilder sb, SimpleDateFormat smt, int showCondition, boolean sampleDate) {
        Time t = new Time();
        t.set(s);

        Time now = new Time();
        now.setToNow();
        boolean sameDay = false; //默认和当天不同
        boolean showRecentWeek = (showCondition & 0x00000002) != 0;
        boolean showLastDay = (showCondition & 0x00000001) != 0;

        if (t.year != now.year) { //显示年
            sb.append(smt.toLocalizedPattern()).append(" ");
        } else if (t.yearDay != now.yearDay) { //同一年,显示日期以及时间 判断是否是当天
            int distance = Math.abs(now.yearDay - t.yearDay); // 获取距离多少天
            boolean before = now.yearDay > t.yearDay;
            if (!before) { //在当天前面 需要显示年月日
                sb.append(smt.toLocalizedPattern()).append(" ");
            } else {
                //判断距离当天为1天 显示昨天
                if (distance == 1 && showLastDay) {
                    sb.append(context.getString(R.string.yesterday)).append(" ");
                    // Returned without DateFormat.format, so the word's letters are not read as
                    // pattern letters.
                    return sampleDate ? sb.toString() +
                            android.text.format.DateFormat.getTimeFormat(context).format(s) : sb.toString().trim();
                } else if (distance > 1 && distance < 7 && showRecentWeek) { //距离当前在1周以内
                    sb.append("EEEE").append(" ");
                } else { //显示月和日
                    if (t.year == now.year) {
                        sb.append("MM-dd").append(" ");
                    } else {
                        sb.append(smt.toLocalizedPattern()).append(" ");
                    }
                }
            }
        } else { //当天,仅显示时间
            sameDay = true;
        }

        return sameDay || sampleDate ? android.text.format.DateFormat.format(sb.toString(), s) + android.text.format.DateFormat.getTimeFormat(context).format(s) :
                android.text.format.DateFormat.format(sb.toString().trim(), s);

    }

    /**
     * Uses the shared cachedBuffer; the returned String is copied out, so the next call reusing
     * the buffer does not change it.
     */
    public static String formatTimeString(long s, boolean abbreviate, String timePattern) {
        return formatTimeString(cachedBuffer, s, abbreviate, timePattern);
    }

    /**
     * Returns null for a null buffer. Today shows only the clock: 12-hour with an R.string.shangwu
     * or R.string.afternoon prefix unless the system uses 24-hour time. Yesterday or a weekday
     * shows its name plus 24-hour time unless abbreviate. Older times use timePattern, yyyy-MM-dd
     * when it is empty or invalid, plus the time unless abbreviate.
     */
    public static String formatTimeString(StringBuffer sb, long s, boolean abbreviate, String timePattern) {

        if (null == sb) {
            return null;
        }
        sb.setLength(0);

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(s);

        boolean showRelativeDay = false;
        int day_res = getRelativeDayRes(s, calendar);
        if (day_res != -1) {
            showRelativeDay = true;
            // Today gets no label, only the clock time below.
            if (day_res != R.string.today) sb.append(BaseApplication.getAppContext().getString(day_res));
        }

        int h = calendar.get(Calendar.HOUR_OF_DAY);
        int m = calendar.get(Calendar.MINUTE);

        if (showRelativeDay) {
            boolean is24hour = android.text.format.DateFormat.is24HourFormat(BaseApplication.getAppContext());
            if (day_res == R.string.today) {
                if (!is24hour) {
                    if (h >= 0 && h < 12) {
                        sb.append(BaseApplication.getAppContext().getString(R.string.shangwu));
                    } else {
                        sb.append(BaseApplication.getAppContext().getString(R.string.afternoon));
                    }
                    // 12-hour clock, e.g. h 13 shows 1, and h 12 and h 0 show 12.
                    sb.append(h % 12 == 0 ? 12 : h % 12);
                    sb.append(':');

                    // Minutes are zero-padded, e.g. 7 becomes 07; hours are not, so 9:07.
                    if (m < 10) sb.append('0');
                    sb.append(m);
                } else //is 24hour
                {
                    sb.append(h);
                    sb.append(':');

                    if (m < 10) sb.append('0');
                    sb.append(m);
                }
            } else //is not today
            {
                if (!abbreviate) {
                    sb.append(' ');
                    sb.append(h);
                    sb.append(':');

                    if (m < 10) sb.append('0');
                    sb.append(m);
                }
            }

        } else //is not now, yesterday, and one week 之前显示具体年月日
        {
            //format time
            if (TextUtils.isEmpty(timePattern)) {
                timePattern = "yyyy-MM-dd";
            }
            SimpleDateFormat smt = null;
            try {
                // An invalid pattern makes the constructor throw, and yyyy-MM-dd is used instead.
                smt = new SimpleDateFormat(timePattern);
            } catch (Exception e) {
                smt = new SimpleDateFormat("yyyy-MM-dd");
            }
            String date = smt.format(calendar.getTime());
            sb.append(date);

            if (!abbreviate) {
                sb.append(' ');
                sb.append(h);
                sb.append(':');

                if (m < 10) sb.append('0');
                sb.append(m);
            }
        }
        return sb.toString();
    }


}
