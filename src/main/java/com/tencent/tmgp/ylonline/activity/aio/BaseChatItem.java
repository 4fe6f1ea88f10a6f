/*
 * Base of the chat row kinds. ChatAdapter calls createHolder for a new row, bindView on every bind
 * and showResendDialog from the failure mark, while LongClickAndTouchListener calls buildMenu and
 * onMenuAction.
 */
package com.tencent.tmgp.ylonline.activity.aio;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;

import com.tencent.tmgp.ylonline.data.ChatMessage;
import com.tencent.tmgp.ylonline.utils.dialogutils.ActionMenuItem;

/**
 * One kind of chat row: it makes the row's holder, binds a message to the row's content view and
 * answers the row's clicks, its long-press menu and the resend of a failed message.
 */
public abstract class BaseChatItem {
	protected BaseAdapter mAdapter;
	protected Context mContext;
	protected AioSession mSession;
	protected String mTag = ChatLogTags.TAG;

	public BaseChatItem(BaseAdapter adapter, Context context, AioSession session) {
		mAdapter = adapter;
		mContext = context;
		mSession = session;
	}

	protected abstract BaseViewHolder createHolder();

	protected abstract View bindView(ChatMessage message, BaseViewHolder holder, View view, LongClickAndTouchListener listener);

	public void onClick(View view) {
	}

	public void onMenuAction(int id, Context context, ChatMessage message) {
	}

	/**
	 * An empty menu makes the long press return false, so the press is not consumed and no dialog
	 * opens.
	 */
	public ActionMenuItem[] buildMenu(View view) {
		return new ActionMenuItem[0];
	}

	protected void showResendDialog(View parentView) {
	}
}
