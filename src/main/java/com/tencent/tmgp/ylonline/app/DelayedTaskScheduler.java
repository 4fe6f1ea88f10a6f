/*
 * Holds one Handler on the main looper, created with the scheduler, so every delayed task runs
 * there and is cancelled through that same handler.
 */
package com.tencent.tmgp.ylonline.app;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs request timeouts on the main looper. postDelayed returns the task, so callers can keep it
 * and remove it from getLooperHandler() when the reply comes.
 */
public class DelayedTaskScheduler {
	private final Handler handler = new Handler(Looper.getMainLooper());

	public Runnable postDelayed(Runnable task, long delayMillis) {
		handler.postDelayed(task, delayMillis);
		return task;
	}

	public Handler getLooperHandler() {
		return handler;
	}
}
