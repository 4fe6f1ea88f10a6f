/*
 * Handles message 1001 for ConversationFragment. It loads conversations through the fragment's
 * chatManager, which onResume must already have set, and hands them back to the manager. It then
 * shows either the list or the empty view.
 */
package com.tencent.tmgp.ylonline.activity.fragments;

import android.os.Handler;
import android.os.Message;

class ConversationHandler extends Handler {
    final ConversationFragment host;

    ConversationHandler(ConversationFragment host) {
        super();
        this.host = host;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1001:
                host.conversations = host.chatManager.loadConversations();
                // A null or empty result shows only the empty layout and leaves the adapter's
                // previous rows in place.
                if (host.conversations != null && host.conversations.size() > 0) {
                    host.chatManager.setConversations(host.conversations);
                    host.setEmptyVisible(false);
                    host.refreshList();
                } else {
                    host.setEmptyVisible(true);
                }
                break;
        }
    }
}
