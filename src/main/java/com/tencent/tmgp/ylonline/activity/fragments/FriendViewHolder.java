/*
 * Caches the child views of one friend row and the row's roleId; FriendAdapter stores it as the
 * row's tag and rewrites it on each bind.
 */
package com.tencent.tmgp.ylonline.activity.fragments;

import android.widget.ImageView;
import android.widget.TextView;

public final class FriendViewHolder {
    final InnerCharFragment host;

    public FriendViewHolder(InnerCharFragment host) {
        this.host = host;
    }

    public TextView nameText;
    public TextView levelText;
    public ImageView headImage;
    public long roleId;
    public ImageView stateIcon1;
    public ImageView stateIcon2;
}
