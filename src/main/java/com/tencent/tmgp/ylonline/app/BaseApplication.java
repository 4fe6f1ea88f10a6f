/*
 * Holds the Application instance in a static field from onCreate on, so code without a Context can
 * reach it.
 */
package com.tencent.tmgp.ylonline.app;

import android.app.Application;
import android.content.Context;

public abstract class BaseApplication extends Application {
	/**
	 * Null until onCreate has run.
	 */
	static Context appContext;

	public static Context getAppContext() {
		return appContext;
	}

	@Override
	public void onCreate() {
		super.onCreate();

		appContext = this;

	}

}
