/*
 * Bundles what one friend chat needs: the owning FriendsChatActivity, the friend's name, the chat
 * window fragment and its root view. The constructor fills all four, and only activity is final.
 */
package com.tencent.tmgp.ylonline.activity;

import android.view.View;

import com.tencent.tmgp.ylonline.app.BaseFragment;

public class FriendChatParams {
    public BaseFragment chatWindow;
    final FriendsChatActivity activity;
    public String friendName;
    public View rootView;

    public FriendChatParams(FriendsChatActivity activity, String friendName, BaseFragment chatWindow, View rootView) {
        this.activity = activity;
        this.friendName = friendName;
        this.chatWindow = chatWindow;
        this.rootView = rootView;
    }
}
