/*
 * A single static flag gates every method, and all of them pass their arguments unchanged to log.
 */
package com.tencent.tmgp.ylonline.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

/**
 * The app's log. Every call names its tag and an android.util.Log priority (2 verbose to 6 error);
 * the methods differ only in the name the caller used. Logging is on unless init finds a release
 * build.
 */
public class Logger {
	/**
	 * True until init runs, so messages logged before it are written.
	 */
	private static boolean enabled = true;

	public static void init(Context context) {
		// Debuggable builds keep logging; without the flag every later call returns without
		// writing.
		enabled = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
	}

	public static boolean isEnabled() {
		return enabled;
	}

	/**
	 * Reports the same flag as isEnabled.
	 */
	public static boolean isLoggable() {
		return enabled;
	}

	/**
	 * String.valueOf turns a null message into "null" before Log.println sees it; level goes
	 * through as the priority.
	 */
	public static void log(String tag, int level, String msg) {
		if (enabled)
			Log.println(level, tag, String.valueOf(msg));
	}

	public static void debug(String tag, int level, String msg) {
		log(tag, level, msg);
	}

	public static void logDebug(String tag, int level, String msg) {
		log(tag, level, msg);
	}

	public static void d(String tag, int level, String msg) {
		log(tag, level, msg);
	}

	public static void info(String tag, int level, String msg) {
		log(tag, level, msg);
	}

	public static void trace(String tag, int level, String msg) {
		log(tag, level, msg);
	}

	public static void w(String tag, int level, String msg) {
		log(tag, level, msg);
	}

	public static void error(String tag, int level, String msg) {
		log(tag, level, msg);
	}

	public static void i(String tag, int level, String msg) {
		log(tag, level, msg);
	}

	public static void logLevel(String tag, int level, String msg) {
		log(tag, level, msg);
	}

	public static void logVerbose(String tag, int level, String msg) {
		log(tag, level, msg);
	}
}
