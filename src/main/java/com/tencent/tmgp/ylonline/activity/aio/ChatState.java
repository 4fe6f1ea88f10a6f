/*
 * Static state shared across the process by the chat screens; getMessage walks up from any view to
 * the first ancestor tagged with a BaseViewHolder.
 */
package com.tencent.tmgp.ylonline.activity.aio;

import android.view.View;

import com.tencent.tmgp.ylonline.data.ChatMessage;

/**
 * active is set once the user has touched the chat; getMessage finds the message of the row that
 * holds a view.
 */
public class ChatState {
	public static boolean active;

	public static ChatMessage getMessage(View view) {
		while (view != null) {
			if (view.getTag() instanceof BaseViewHolder)
				return ((BaseViewHolder) view.getTag()).message;
			// Stops when the parent is not a View, as at the view root, so a view outside any chat
			// row returns null.
			view = view.getParent() instanceof View ? (View) view.getParent() : null;
		}
		return null;
	}
}
