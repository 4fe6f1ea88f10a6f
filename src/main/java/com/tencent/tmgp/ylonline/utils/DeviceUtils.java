/*
 * Reads device facts from the system configuration, the platform version and the activity manager.
 */
package com.tencent.tmgp.ylonline.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import com.tencent.tmgp.ylonline.app.BaseApplication;

public class DeviceUtils {

    /**
     * Large screens and above count as tablets.
     */
    public static boolean isTablet() {
        // The size bits run from small to xlarge, so xlarge screens pass too.
        return (Resources.getSystem().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Whether the sensor orientations, reverse landscape among them, exist (API 9 on).
     */
    public static boolean isReverseLandscape() {
        // Only the platform level is checked, not the sensor or the screen.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD;
    }

    /**
     * The device's memory in bytes.
     */
    public static long getTotalMemory() {
        // getMemoryInfo fills info in place; the app context is used, so no activity is needed.
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ((ActivityManager) BaseApplication.getAppContext().getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
        return info.totalMem;
    }
}
