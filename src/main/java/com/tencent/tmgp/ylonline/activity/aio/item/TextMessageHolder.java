/*
 * Holds the TextView bound for one text chat row, plus the TextMessageItem that created it, so the
 * row's view can be reused.
 */
package com.tencent.tmgp.ylonline.activity.aio.item;

import android.widget.TextView;

import com.tencent.tmgp.ylonline.activity.aio.BaseViewHolder;

public class TextMessageHolder extends BaseViewHolder{

	TextView textView;
	
	final TextMessageItem owner;
	public TextMessageHolder(TextMessageItem textMessageItem) {
		owner = textMessageItem;
	}
}
