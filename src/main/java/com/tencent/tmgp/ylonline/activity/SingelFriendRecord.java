/*
 * Shows the chat messages that matched a search, narrowed to one friend. The launching intent
 * supplies "userInput" and "position". search passes the text to DataCenter.getSearchMsgList,
 * takes the list stored under "friend" and shows the entry at that position through
 * ChatSearchAdapter. Tapping a message opens ChatActivity for the other party of that message,
 * with the online flag taken from the matching friend card. The title bar's left button finishes
 * the screen.
 */
package com.tencent.tmgp.ylonline.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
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
import java.util.Map;

public class SingelFriendRecord extends BaseActivity implements View.OnClickListener {

	ImageView friendpic;
	TextView friendname;
	TextView friendcontent;
	private String userInput;
	private List mChatMsgList;
	List mPutChatMsgList;
	private static final String TAG = "SingelFriendRecord";
	private ViewGroup mCustomTitleView;
	private TextView mTitle, mLeftBackButton;
	private int position;
	private ListView searchSingelFriends_datalist;
	ChatSearchAdapter mChatSearchAdapter;

	private void initListView() {
		searchSingelFriends_datalist = (ListView) this
				.findViewById(R.id.searchSingelfriends_datalist);
		searchSingelFriends_datalist.setOnItemClickListener(itemClickListener);
	}

	// 联系人数据列表点击响应
	private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView parent, View view, int position,
				long id) {

			// Reads from the adapter that updateView set, so search must have run before any item
			// can be tapped.
			ChatMessage cm = mChatSearchAdapter.getMessage(position);

			Intent intent = new Intent(SingelFriendRecord.this,
					ChatActivity.class);
			String friendNameString = null;
			long friendrole = 0;
			// Picks the other party: for a sent message that is the receiver (destidL), otherwise
			// the sender (srcroleidL).
			if (cm.isSend()) {
				friendrole = cm.destidL;
				friendNameString = cm.destrolename;
			} else {
				friendrole = cm.srcroleidL;
				friendNameString = cm.srcrolename;
			}

			intent.putExtra("uin", friendrole);
			intent.putExtra("uinname", friendNameString);
			intent.putExtra("uintype", cm.type);
			List friends = DataCenter.getInstance().getFriends();
			// Each match overwrites "uinonline", so the last matching friend wins. With no match
			// the extra is left unset.
			for (int i = 0; i < friends.size(); i++) {
				if (((FriendCard) friends.get(i)).ullRoleIdL == friendrole) {
					intent.putExtra("uinonline", ((FriendCard) friends.get(i)).gameOnline);
				}
			}
			startActivity(intent);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android requires the title feature to be requested before setContentView, and the custom
		// layout to be set after it.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		this.setContentView(R.layout.singel_friend_chat_search);

		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.custom_commen_title);
		mCustomTitleView = (ViewGroup) getWindow().findViewById(
				R.id.rlCommenTitle);
		mTitle = (TextView) mCustomTitleView.findViewById(R.id.ivTitleName);
		mTitle.setText("查询结果");
		mLeftBackButton = (TextView) mCustomTitleView
				.findViewById(R.id.ivTitleBtnLeft);
		mLeftBackButton.setOnClickListener(this);

		Intent intent = getIntent();
		// When the extra is missing, position keeps its current value, which is 0 on a fresh
		// instance.
		position = intent.getIntExtra("position", position);
		initListView();
		search();

	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * Reads the search text again from the launching intent and rebuilds the adapter from scratch.
	 */
	public void search() {
		Intent intent = getIntent();
		userInput = intent.getStringExtra("userInput");
		updateView(DataCenter.getInstance().getSearchMsgList(userInput));
	}

	/**
	 * 更新显示
	 */
	private void updateView(Map results) {
		mChatSearchAdapter = new ChatSearchAdapter(this);
		mChatMsgList = (List) results.get("friend");
		List chatMsgList = (List) mChatMsgList.get(position);
		mChatSearchAdapter.setData(chatMsgList);
		searchSingelFriends_datalist.setAdapter(mChatSearchAdapter);
	}

	@Override
	public void onClick(View v) {
		// Only the left title button is handled. Other views using this listener do nothing.
		switch (v.getId()) {
		case R.id.ivTitleBtnLeft:
			leftBackEvent();
			break;
		}
	}

	protected void leftBackEvent() {
		finish();
	}

}
