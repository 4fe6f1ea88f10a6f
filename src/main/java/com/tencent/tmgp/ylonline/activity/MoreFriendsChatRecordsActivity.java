/*
 * Reads the search text from the intent, takes the "friend" entry of DataCenter's search result
 * for it, and shows that list through MoreChatRecordsAdapter. Each entry is one friend's list of
 * matching messages. A tap either passes the search text and row position to SingelFriendRecord,
 * or opens ChatActivity for the peer of the single message.
 */
package com.tencent.tmgp.ylonline.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.tmgp.ylonline.R;
import com.tencent.tmgp.ylonline.app.BaseActivity;
import com.tencent.tmgp.ylonline.data.ChatMessage;
import com.tencent.tmgp.ylonline.data.DataCenter;
import com.tencent.tmgp.ylonline.data.FriendCard;

import java.util.List;

/**
 * Lists every friend whose messages match a chat search (extra "userInput"), one row per friend.
 * A friend with one match opens the chat, with more SingelFriendRecord.
 */
public class MoreFriendsChatRecordsActivity extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener {

	ImageView friendpic;
	TextView friendname;
	TextView friendcontent;
	int size;
	private String userInput;
	private List mChatMsgList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.singel_friend_chat_search);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.custom_commen_title);
		((TextView) findViewById(R.id.ivTitleName)).setText("查询结果");
		findViewById(R.id.ivTitleBtnLeft).setOnClickListener(this);

		userInput = getIntent().getStringExtra("userInput");
		// Each element is itself a List of ChatMessage for one friend; onItemClick relies on that
		// shape and on positions matching this list.
		mChatMsgList = (List) DataCenter.getInstance().getSearchMsgList(userInput).get("friend");
		MoreChatRecordsAdapter adapter = new MoreChatRecordsAdapter(this);
		adapter.setData(mChatMsgList);
		ListView list = (ListView) findViewById(R.id.searchSingelfriends_datalist);
		list.setAdapter(adapter);
		list.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		List group = (List) mChatMsgList.get(position);
		// Two or more matches go to the per-friend list; exactly one match opens the chat
		// directly.
		if (group.size() > 1) {
			Intent i = new Intent(this, SingelFriendRecord.class);
			i.putExtra("userInput", userInput);
			i.putExtra("position", position);
			startActivity(i);
			return;
		}
		// The peer is the side that is not the current role.
		ChatMessage msg = (ChatMessage) group.get(0);
		// For a sent message the peer is the destination (destidL, destrolename); for a received
		// one it is the sender (srcroleidL, srcrolename).
		boolean send = msg.isSend();
		Intent i = new Intent(this, ChatActivity.class);
		i.putExtra("uin", send ? msg.destidL : msg.srcroleidL);
		i.putExtra("uinname", send ? msg.destrolename : msg.srcrolename);
		// uintype 1 marks a friend chat, matching AioSession's uinType.
		i.putExtra("uintype", 1);
		// The card is looked up by destid or srcroleid, not by the L forms. When there is no card,
		// no uinonline extra is put.
		FriendCard card = DataCenter.getInstance().getFriend(send ? msg.destid : msg.srcroleid);
		if (card != null) {
			i.putExtra("uinonline", card.gameOnline);
		}
		startActivity(i);
	}

	@Override
	public void onClick(View v) {
		// The title's back button is the only click registered here, so every click finishes the
		// activity.
		finish();
	}
}
