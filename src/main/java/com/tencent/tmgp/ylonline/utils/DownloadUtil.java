/*
 * Starts a system download of a URL using the request's default settings. The id enqueue returns
 * is not kept, and each call queues a new download.
 */
package com.tencent.tmgp.ylonline.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;

public class DownloadUtil {

    /**
     * Hands url to the system's download manager, which broadcasts ACTION_DOWNLOAD_COMPLETE.
     */
    public static void download(Context context, String url) {
        ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(new DownloadManager.Request(Uri.parse(url)));
    }
}
