/*
 * Holds one grid cell's name text, status icon and background image, kept as the cell's tag.
 */
package com.tencent.tmgp.ylonline.activity;

import android.widget.ImageView;
import android.widget.TextView;

public class ItemViewHolder {
    public TextView nameText;
    public ImageView statusIcon;
    public ImageView gridImage;
}
