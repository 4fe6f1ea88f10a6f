/*
 * Helpers for voice recording: the file path of a recording, its file name, a free-space check and
 * keeping the screen on.
 */
package com.tencent.tmgp.ylonline.utils;

import android.app.Activity;
import android.view.WindowManager;

import com.tencent.tmgp.ylonline.app.AppPaths;
import com.tencent.tmgp.ylonline.app.BaseApplication;

import java.io.File;

public class RecorderUtils {

    /**
     * The path of a role's voice file; a null name gives a new file named by the time. The
     * folder is created.
     */
    public static String buildVoicePath(String roleId, String fileName, String unused) {
        File dir = new File(AppPaths.voiceDir, roleId);
        // The result of mkdirs is not checked; it also makes any missing parent folder.
        dir.mkdirs();
        // Two calls in the same millisecond give the same name.
        return new File(dir, fileName != null ? fileName : System.currentTimeMillis() + ".amr").getPath();
    }

    public static String getFileName(String path) {
        return new File(path).getName();
    }

    /**
     * Whether at least 1 MB is free for recordings.
     */
    public static boolean isAvailable() {
        // 1 << 20 is 1048576 bytes, and exactly that much is not enough.
        return BaseApplication.getAppContext().getFilesDir().getUsableSpace() > 1 << 20;
    }

    public static void setKeepScreenOn(Activity activity, boolean on) {
        if (on) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }
}
