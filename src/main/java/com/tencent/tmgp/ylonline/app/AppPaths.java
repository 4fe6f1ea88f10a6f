package com.tencent.tmgp.ylonline.app;

/**
 * Where the app keeps its files.
 */
public class AppPaths {
	/** QQ head pictures, one file per QQ number. */
	public static final String picDir = BaseApplication.getAppContext().getFilesDir() + "/head/";
	/** Voice messages, one folder per role. */
	public static final String voiceDir = BaseApplication.getAppContext().getFilesDir() + "/voice/";
}
