/*
 * Displays text chat messages in a TextView and supplies their long-press menu and their resend
 * prompt. createHolder makes the holder that bindView then fills with the row's TextView. bindView
 * attaches the shared touch and long-click listener to that view and sets its text. buildMenu
 * offers one copy entry, and onMenuAction handles that entry by putting the message content on the
 * clipboard. showResendDialog asks for confirmation and then resends the same message object
 * through the application's message facade.
 */
package com.tencent.tmgp.ylonline.activity.aio.item;

import android.content.Context;
import android.content.DialogInterface;
import android.text.ClipboardManager;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tencent.tmgp.ylonline.R;
import com.tencent.tmgp.ylonline.activity.aio.AioSession;
import com.tencent.tmgp.ylonline.activity.aio.BaseChatItem;
import com.tencent.tmgp.ylonline.activity.aio.BaseViewHolder;
import com.tencent.tmgp.ylonline.activity.aio.ChatState;
import com.tencent.tmgp.ylonline.activity.aio.LongClickAndTouchListener;
import com.tencent.tmgp.ylonline.app.BaseApplicationImpl;
import com.tencent.tmgp.ylonline.data.ChatMessage;
import com.tencent.tmgp.ylonline.data.MessageForText;
import com.tencent.tmgp.ylonline.text.StyledText;
import com.tencent.tmgp.ylonline.utils.DialogUtil;
import com.tencent.tmgp.ylonline.utils.EmotionUtils;
import com.tencent.tmgp.ylonline.utils.Logger;
import com.tencent.tmgp.ylonline.utils.dialogutils.ActionMenu;
import com.tencent.tmgp.ylonline.utils.dialogutils.ActionMenuItem;

public class TextMessageItem extends BaseChatItem{

	public TextMessageItem(BaseAdapter adapter,Context context, AioSession session) {
		super(adapter,context, session);
	}

	@Override
	protected BaseViewHolder createHolder() {
		return new TextMessageHolder(this);
	}

	@Override
	protected View bindView(ChatMessage message, BaseViewHolder holder, View view, LongClickAndTouchListener listener) {
		TextMessageHolder textHolder = (TextMessageHolder) holder;
		((TextView) view).setSpannableFactory(StyledText.SPANNABLE_FACTORY);
		textHolder.textView = (TextView) view;
		textHolder.textView.setOnTouchListener(listener);
		textHolder.textView.setOnLongClickListener(listener);
		// MessageForText shows its prepared sb; parse() runs only while sb is still null, so later
		// binds of the same message reuse whatever sb then holds.
		if(message instanceof MessageForText){
			if (((MessageForText) message).sb == null) {
                message.parse();
            }
            ((TextView) view).setText(((MessageForText) message).sb);
		} else {
			// Any other message type shows its raw content string.
			textHolder.textView.setText(message.content);
		}
		return view;
	}

	@Override
	public void onClick(View v) {
		//这个消息不需要响应（单击）事件

	}

	@Override
	public void onMenuAction(int id, Context context, ChatMessage message) {
		switch (id){
		case R.id.cpy_txt:{
			// A null content copies nothing and leaves the clipboard unchanged.
			if(message.content != null){
				try{
					ClipboardManager clipboard = (ClipboardManager) mContext
							.getSystemService(Context.CLIPBOARD_SERVICE);
					SpannableStringBuilder text = new SpannableStringBuilder(message.content);
					// Only text containing the marker "<&>" goes through applyUnderlineSpans from
					// offset 0 before copying; for example, "hello" is copied exactly as it is.
					clipboard.setText(text.toString().contains("<&>") ? EmotionUtils.applyUnderlineSpans(text, 0) : text);
				}catch (Exception e) {
					if (Logger.isEnabled()) {
                        Logger.log(mTag, Log.VERBOSE, e.toString());
                    }
				}
			}

			break;
		}
		default:
			break;
		} 
	}

	@Override
	public ActionMenuItem[] buildMenu(View selectedView) {
		final MessageForText msg = (MessageForText) ChatState.getMessage(selectedView);
		ActionMenu copy = new ActionMenu();
		// The menu always has exactly one entry, and its id is the cpy_txt case handled in
		// onMenuAction.
		copy.add(R.id.cpy_txt, "复制");
		return copy.getItems();
	}

	@Override
	protected void showResendDialog(final View parentView) {
		super.showResendDialog(parentView);
		// The message is captured as final so that the resend callback below sends this same
		// object.
		final MessageForText msg = (MessageForText) ChatState.getMessage(parentView);
		String title = mContext.getString(R.string.aio_resend);
		String content = mContext.getString(R.string.aio_resend_prompt);
		DialogUtil.createDialog(mContext, R.layout.yl_warning_dialog, title, content, R.string.button_cancel, R.string.button_resend, new DialogInterface.OnClickListener(){

			@Override
			public void onClick(DialogInterface dialog, int which) {
				//取消
			}

		}, new DialogInterface.OnClickListener(){

			@Override
			public void onClick(DialogInterface dialog, int which) {
				//重发
				BaseApplicationImpl.getInstance().getMessageFacade()
                .sendMessage(mContext, mSession, msg);
			}

		}).show();
	}
}
