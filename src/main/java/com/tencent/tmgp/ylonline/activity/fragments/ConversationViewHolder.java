/*
 * Holds the four child views of one conversation row; ConversationAdapter stores it as the row's
 * tag so recycled rows skip findViewById.
 */
package com.tencent.tmgp.ylonline.activity.fragments;

import android.widget.ImageView;
import android.widget.TextView;

public final class ConversationViewHolder {
    final ConversationFragment host;

    public ConversationViewHolder(ConversationFragment host) {
        this.host = host;
    }

    public TextView titleText;
    public TextView subtitleText;
    public ImageView avatarImage;
    public ImageView unreadBadge;
}
