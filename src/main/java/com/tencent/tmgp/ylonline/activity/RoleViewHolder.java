/*
 * Holds the views of one role row plus its numeric role id, stored as a convertView tag by
 * RoleListAdapter.
 */
package com.tencent.tmgp.ylonline.activity;

import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

public class RoleViewHolder {
    public TextView nameView;
    public ImageView iconView;
    public TextView levelView;
    public RadioButton checkBox;
    public TextView roleIdView;
    public long roleIdL;
}
