/*
 * Hosts two chat pages in a ViewPager, each built at once by addFrame and wrapped in a
 * FriendChatParams whose chatWindow and rootView the code drives. mCurrent is the one shared
 * index: page changes, tab clicks (through switchFrame), resume, pause and activity results all
 * act on getFrame(mCurrent), while configuration changes and destroy go to both pages. The title's
 * right button opens the search that fits the current page.
 */
package com.tencent.tmgp.ylonline.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.View.OnClickListener;

import com.tencent.tmgp.ylonline.R;
import com.tencent.tmgp.ylonline.activity.fragments.ConversationFragment;
import com.tencent.tmgp.ylonline.activity.fragments.InnerCharFragment;
import com.tencent.tmgp.ylonline.app.BaseActivity;
import com.tencent.tmgp.ylonline.app.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat screen: page 0 the recent conversations, page 1 the faction, family and friends. The
 * shown page is setVisible, the one left or paused is hidden.
 */
public class FriendsChatActivity extends BaseActivity implements OnClickListener {
	/**
	 * Index i holds page i's FriendChatParams, so the order of the addFrame calls decides which
	 * tab id maps to which page.
	 */
	final List mFrameList = new ArrayList(2);
	private ViewPager mPager;
	/**
	 * The page now shown. It starts at 0, the page the pager opens on, and only onPageSelected
	 * changes it.
	 */
	private int mCurrent = 0;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_friends_chat);
		getWindow().setBackgroundDrawableResource(R.drawable.background);
		findViewById(R.id.ivTitleBtnLeft).setOnClickListener(this);
		findViewById(R.id.ivTitleBtnRightText).setOnClickListener(this);
		mPager = (ViewPager) findViewById(R.id.vPager_chat);
		// This order fixes the page indexes: conversations are 0 and friends are 1, matching the
		// switchFrame arguments in onClick.
		addFrame(new ConversationFragment(), R.string.tab_conversation, R.id.tab_conversation);
		addFrame(new InnerCharFragment(), R.string.tab_friends, R.id.tab_friends);
		mPager.setAdapter(new FriendsChatPagerAdapter(this));
		mPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// The old page is hidden and deselected before mCurrent moves, so only one tab
				// stays selected; for example, a swipe from 0 to 1 hides frame 0 and then shows
				// frame 1.
				getFrame(mCurrent).chatWindow.hide();
				getFrame(mCurrent).rootView.setSelected(false);
				mCurrent = position;
				getFrame(position).chatWindow.setVisible(true);
				getFrame(position).rootView.setSelected(true);
			}
		});
		// Only the first tab is marked selected at start; every later change comes through
		// onPageSelected.
		getFrame(0).rootView.setSelected(true);
	}

	/** Creates the page as CountryWarActivity.createFrame does; the tab view opens it. */
	private void addFrame(BaseFragment frame, int title, int tabId) {
		// Each page is attached, given its view and resumed once here, before any page change
		// shows or hides it.
		frame.setActivity(this);
		frame.setView(frame.onCreateView(getLayoutInflater()));
		frame.onResume();
		View tab = findViewById(tabId);
		tab.setOnClickListener(this);
		mFrameList.add(new FriendChatParams(this, getString(title), frame, tab));
	}

	private FriendChatParams getFrame(int index) {
		return (FriendChatParams) mFrameList.get(index);
	}

	public void switchFrame(int index) {
		// Goes through the pager, so the change reaches onPageSelected, which updates mCurrent and
		// the tab states.
		mPager.setCurrentItem(index);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.ivTitleBtnLeft)
			finish();
		else if (id == R.id.tab_conversation)
			switchFrame(0);
		else if (id == R.id.tab_friends)
			switchFrame(1);
		else if (id == R.id.ivTitleBtnRightText)
			startActivity(new Intent(this, mCurrent == 0 ? SearchActivity.class : SearchFriendActivity.class));
	}

	protected void onResume() {
		super.onResume();
		// Only the current page is shown on resume; the other stays hidden, as onPageSelected left
		// it.
		getFrame(mCurrent).chatWindow.setVisible(true);
	}

	protected void onPause() {
		super.onPause();
		getFrame(mCurrent).chatWindow.hide();
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results go only to the current page, so a page that starts an activity must still be
		// current when that activity returns.
		getFrame(mCurrent).chatWindow.onActivityResult(requestCode, resultCode, data);
	}

	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Unlike resume and pause, both pages get this, because both were created in onCreate.
		for (int i = 0; i < mFrameList.size(); i++)
			getFrame(i).chatWindow.onConfigurationChanged(newConfig);
	}

	protected void onDestroy() {
		super.onDestroy();
		for (int i = 0; i < mFrameList.size(); i++)
			getFrame(i).chatWindow.onDestroy();
	}
}
