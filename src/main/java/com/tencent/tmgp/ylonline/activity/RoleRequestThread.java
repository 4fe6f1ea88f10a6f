/*
 * Runs in the background: takes queued URLs one at a time from the activity's reqRoleList and
 * connects to the game server with each. The list is shared with the activity under reqRoleLock,
 * and isSenderThreadRunning keeps the loop alive. Whoever adds a URL or clears the flag must
 * notify on the lock, or the thread stays waiting. On success it sends request 10001 to
 * rolebindhandler. On failure, unless RoleCardManager reports an interruption, it hides the
 * progress indicator and posts an error dialog to the main thread.
 */
package com.tencent.tmgp.ylonline.activity;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.tmgp.ylonline.R;
import com.tencent.tmgp.ylonline.app.RoleCardManager;
import com.tencent.tmgp.ylonline.utils.Logger;

class RoleRequestThread extends Thread {
    final SelectRollActivity activity;

    RoleRequestThread(SelectRollActivity selectRollActivity) {
        activity = selectRollActivity;
    }

    @Override
    public void run() {
        while (activity.isSenderThreadRunning) {
            try {
                Log.i("sender_dbg", "SenderThread Running------");
                String url = null;
                synchronized (activity.reqRoleLock) {
                    // The thread waits on reqRoleLock only while the list is empty and it is
                    // running, so a URL queued while it was connecting is taken at once. Once
                    // stopped with an empty list it loops back to the running flag and ends.
                    while (activity.reqRoleList.isEmpty() && activity.isSenderThreadRunning)
                        activity.reqRoleLock.wait();
                    if (activity.reqRoleList.isEmpty()) continue;
                    url = (String) activity.reqRoleList
                            .remove(0);
                }
                // do send
                Log.i("sender_dbg", "SenderThread send url=" + url);
                if (!TextUtils.isEmpty(url)) {
                    // isSuccess is set to false before the blocking connect, so anything reading
                    // it during the attempt sees false; afterwards it takes the connect result.
                    activity.isSuccess.getAndSet(false);
                    boolean success = RoleCardManager.getInstance().connectGameServer(
                            url,
                            RoleCardManager.getInstance()
                            .getServerUrl());
                    activity.isSuccess
                            .getAndSet(success);
                    if (success) {
                        Logger.log("conn_dbg",
                                Log.INFO, "ConectionToServer is success!!!");
                    } else {
                        Logger.log("conn_dbg select GetRoleListTask",
                                Log.INFO, "ConectionToServer is fail!!!");
                    }

                    if (success) {
                        activity.rolebindhandler
                                .sendRequest(10001, 0L);
                    } else {
                        // When RoleCardManager reports an interruption, the failure passes
                        // silently: no dialog is shown and hideJuhua is not called.
                        if (!RoleCardManager.getInstance()
                                .isInterrupted()) {
                            activity.hideJuhua();
                            // The dialog is posted to the main looper because this code runs on
                            // the worker thread; dialog_click_type is set to -1 there, just before
                            // onShowDialog.
                            new Handler(activity
                                    .getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    activity.dialog_click_type = -1;
                                    activity
                                            .onShowDialog(R.string.selcetrole_rolelist_load_error);
                                }
                            });
                        }
                    }
                }
                Log.i("sender_dbg", "SenderThread take url=" + url);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
