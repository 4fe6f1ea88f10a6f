/*
 * Checks the active network through ConnectivityManager; isNetSupport only chooses the context,
 * then runs the same check.
 */
package com.tencent.tmgp.ylonline.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.tencent.tmgp.ylonline.app.BaseApplication;

public class NetworkUtil {

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // No active network gives null and so false; a network that is only connecting also counts
        // as unavailable.
        return info != null && info.isConnected();
    }

    /**
     * The same check for a context that may be gone (null): the application's is used then.
     */
    public static boolean isNetSupport(Context context) {
        return isNetworkAvailable(context != null ? context : BaseApplication.getAppContext());
    }
}
