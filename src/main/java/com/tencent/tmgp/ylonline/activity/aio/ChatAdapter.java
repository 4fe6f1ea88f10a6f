/*
 * Turns a list of ChatMessage into chat rows, with one TextMessageItem and one
 * LongClickAndTouchListener shared by all rows. getView inflates chat_item once per row, tags it
 * with the item's holder and wires the failure mark. On every bind it stores the message in the
 * holder, sets the side, name, failure mark and bubble, and lets the item fill the content; voice
 * rows then get their length written over it.
 */
package com.tencent.tmgp.ylonline.activity.aio;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.tmgp.ylonline.R;
import com.tencent.tmgp.ylonline.activity.aio.item.TextMessageItem;
import com.tencent.tmgp.ylonline.data.ChatMessage;
import com.tencent.tmgp.ylonline.data.MessageForPtt;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat window's rows, one per message record: the sender's name over the bubble, own messages
 * on the right. A sent text whose send failed (sendingStatus 0) shows the failure mark, which
 * offers TextMessageItem's resend; a voice row has no resend.
 */
public class ChatAdapter extends BaseAdapter {
	private final Context context;
	/**
	 * setData replaces the list by reference and getItems returns that same list, so a caller that
	 * changes it must notify the adapter.
	 */
	private List items = new ArrayList();
	private final BaseChatItem textItem;
	private final LongClickAndTouchListener textListener;

	public ChatAdapter(Context context, AioSession session) {
		this.context = context;
		textItem = new TextMessageItem(this, context, session);
		textListener = new LongClickAndTouchListener(textItem);
	}

	public List getItems() {
		return items;
	}

	public void setData(List list) {
		items = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View row, ViewGroup parent) {
		ChatMessage message = (ChatMessage) items.get(position);
		// Every message, voice messages included, is bound through the one text item.
		final BaseChatItem item = textItem;
		if (row == null) {
			row = LayoutInflater.from(context).inflate(R.layout.chat_item, parent, false);
			row.setTag(item.createHolder());
			// The resend listener is set once per inflated row and stays when the row is recycled.
			row.findViewById(R.id.chat_item_fail).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					item.showResendDialog(view);
				}
			});
		}
		BaseViewHolder holder = (BaseViewHolder) row.getTag();
		// Rewritten on every bind because rows are recycled; ChatState.getMessage reads it back
		// from the tag.
		holder.message = message;
		boolean send = message.isSend();
		((LinearLayout) row).setGravity(send ? Gravity.RIGHT : Gravity.LEFT);
		((TextView) row.findViewById(R.id.chat_item_name)).setText(message.srcrolename);
		// A sent text with sendingStatus 0 shows the mark; a voice message, a received message or
		// any other status hides it.
		row.findViewById(R.id.chat_item_fail).setVisibility(send && message.sendingStatus == 0 && !(message instanceof MessageForPtt) ? View.VISIBLE : View.GONE);
		View content = row.findViewById(R.id.chat_item_content);
		content.setBackgroundResource(send ? R.drawable.skin_aio_user_bubble_nor : R.drawable.skin_aio_friend_bubble_nor);
		// bindView runs before the voice check, so a voice row's text is replaced right after it.
		item.bindView(message, holder, content, textListener);
		if (message instanceof MessageForPtt) {
			// A voice row shows its length in seconds; a tap goes to the list's MediaPlayerManager.
			((TextView) content).setText(Math.round(message.playTime) + "\"");
			// Turning off long click keeps the text menu off voice rows.
			content.setLongClickable(false);
		}
		return row;
	}
}
