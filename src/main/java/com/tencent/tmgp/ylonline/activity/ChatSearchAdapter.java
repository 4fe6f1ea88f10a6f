/*
 * Feeds SingelFriendRecord's result list from a list of ChatMessage given through setData. getView
 * inflates a new row on every call, fills the sender's name, the parsed text and the head picture,
 * and tags the row with its message. The list only changes on the next setData, and nothing here
 * calls notifyDataSetChanged, so the caller refreshes the list itself.
 */
package com.tencent.tmgp.ylonline.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.tmgp.ylonline.R;
import com.tencent.tmgp.ylonline.data.ChatMessage;
import com.tencent.tmgp.ylonline.data.MessageForText;
import com.tencent.tmgp.ylonline.utils.EmotionUtils;
import com.tencent.widget.BaseListAdapter;

import java.util.List;

/**
 * One friend's matching messages for SingelFriendRecord: each row shows a message's sender, head
 * and text. As in the sibling adapters, the activity's friend* fields point at the newest row.
 */
public class ChatSearchAdapter extends BaseListAdapter {
    final SingelFriendRecord activity;
    /**
     * Null until setData is called: getCount then reports 0, while getItem and getMessage throw
     * for any position.
     */
    private List data = null;

    public ChatSearchAdapter(SingelFriendRecord singelFriendRecord) {
        activity = singelFriendRecord;
    }

    public void setData(List data) {
        this.data = data;
    }

    public ChatMessage getMessage(int position) {
        return (ChatMessage) data.get(position);
    }

    @Override
    public int getCount() {
        return (data != null ? data.size() : 0);
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChatMessage msg = getMessage(position);
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, and convertView is not reused, so every call builds a fresh
        // row.
        View view = inflater.inflate(R.layout.chat_search_data_list_item, null);
        activity.friendname = (TextView) view.findViewById(R.id.player_name);
        activity.friendcontent = (TextView) view.findViewById(R.id.chat_records);
        activity.friendpic = (ImageView) view.findViewById(R.id.friend_pic);
        activity.friendname.setText(msg.srcrolename);
        // The stored content is shown through MessageForText.doParseForConversation rather than as
        // raw text.
        activity.friendcontent.setText(MessageForText.doParseForConversation(msg.content));
        // The head picture is chosen from the sender's gender and head-picture number.
        activity.friendpic.setImageResource(EmotionUtils.getPlayerHeadRes(msg.srcgender, msg.srcheadpic));
        // The chat_item_message key lets a click listener get the ChatMessage back from the row
        // view.
        view.setTag(R.id.chat_item_message, msg);
        return view;
    }
}
