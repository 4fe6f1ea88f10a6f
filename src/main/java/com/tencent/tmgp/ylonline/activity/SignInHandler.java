/*
 * Runs on the looper of the thread that created it. On REFRESH_LIST it gives signupDays to the
 * activity's adapter, then refreshes the UI; other messages are ignored.
 */
package com.tencent.tmgp.ylonline.activity;

import android.os.Handler;
import android.os.Message;

class SignInHandler extends Handler {
    final SignInAwardActivity activity;

    SignInHandler(SignInAwardActivity signInAwardActivity) {
        activity = signInAwardActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == SignInAwardActivity.REFRESH_LIST) {
            activity.adapter.setData(activity.signupDays);
            activity.refreshUI();
        }
    }
}
