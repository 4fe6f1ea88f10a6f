/*
 * Holds the looked-up views of one list row; CountryWarAdapter.getView stores it in the row's tag,
 * and bindItem fills it.
 */
package com.tencent.tmgp.ylonline.activity.fragments;

import android.widget.ImageView;
import android.widget.TextView;

public class ItemViewHolder
{
  public ImageView bottomAxis;
  public ImageView centerBlueAxis;
  public ImageView centerWhiteAxis;
  public TextView dateText;
  public TextView declareText;
  public TextView defenseText;
  public TextView timeText;
  public ImageView topAxis;
}
