/*
 * Hosts three country war pages (inquiry, history, count) in a ViewPager. Each page is a
 * BaseFragment created by reflection and wrapped in a PageFrame together with its tab label view.
 * onCreate builds the header first because addFrame needs the tab views, then adds the frames in
 * index order, attaches the adapter, selects page 0 and hooks the underline indicator to the
 * filled frame list. Header tab clicks move the pager, and lifecycle, configuration and
 * activity-result calls are passed on to the frames, mostly to the one on the current page. The
 * current page is saved by frame title and found again by matching the end of that title.
 */
package com.tencent.tmgp.ylonline.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.tmgp.ylonline.R;
import com.tencent.tmgp.ylonline.activity.fragments.CountryWarCountFragment;
import com.tencent.tmgp.ylonline.activity.fragments.CountryWarHistoryFragment;
import com.tencent.tmgp.ylonline.activity.fragments.CountryWarInquiryFragment;
import com.tencent.tmgp.ylonline.app.BaseActivity;
import com.tencent.tmgp.ylonline.app.BaseFragment;
import com.tencent.tmgp.ylonline.app.RoleCardManager;
import com.tencent.tmgp.ylonline.data.DataCenter;
import com.tencent.tmgp.ylonline.data.RoleCard;
import com.tencent.tmgp.ylonline.utils.Logger;
import com.tencent.tmgp.ylonline.widget.YLUnderlinePageIndicator;

import java.util.ArrayList;
import java.util.List;

public class CountryWarActivity extends BaseActivity implements OnClickListener {
	/** 页面序号，统计 */
	public static final int FRAGMENT_INDEX_COUNT = 2;
	/** 页面序号，历史 */
	public static final int FRAGMENT_INDEX_HISTORY = 1;
	/** 页面序号，查询 */
	public static final int FRAGMENT_INDEX_INQUIRY = 0;
	public static final String CURRENT_TAB = "currenttab";
	/** 标题数组 */
	public int[] title_list = {
			R.string.country_war_inquiry_title,
			R.string.country_war_history_title,
			R.string.country_war_count_title };
	/**
	 * In onActivityResult, a request of SELECTROLE_CHANGED that comes back with this result code
	 * leads to a server reconnect.
	 */
	public static final int SELECTROLE_NOT_CHANGED = 0;
	public static final int SELECTROLE_CHANGED = 1;
	private static final String TAG = "CountryWarActivity";
	private TextView return_left, title_t, push_set;
	private RelativeLayout mTitleTab, mTitleTabRight;
	private TextView mCountryWarInquiryTab, mCountryWarHistoryTab,
			mCountryWarCountTab;
	private ViewPager mPager;
	private CountryWarPagerAdapter mPagerAdapter;
	private YLUnderlinePageIndicator mCsr;
	/** 存放frame，三個 */
	final List mFrameList = new ArrayList(3);

	/**
	 * 初始化pageTab
	 * 
	 * @param view 根布局
	 */
	private void initCursor(View view) {
		// Must run after all frames are added, since the indicator is given the frame list and the
		// pager it follows.
		mCsr = (YLUnderlinePageIndicator) view.findViewById(R.id.cursor);
		mCsr.setViewPager(this.mPager);
		mCsr.setTabs(mFrameList);
		mCsr.setFades(false);
	}

	/**
	 * 初始化头部
	 */
	private void initHeader() {
		mTitleTab = (RelativeLayout) findViewById(R.id.title_tab);
		return_left = (TextView) mTitleTab.findViewById(R.id.ivTitleBtnLeft);
		title_t = (TextView) mTitleTab.findViewById(R.id.ivTitleName);
		// The header starts with the inquiry title, matching page 0, which onCreate selects.
		title_t.setText(title_list[0]);
		mTitleTabRight = (RelativeLayout) mTitleTab
				.findViewById(R.id.rl_title_right_bar);
		push_set = (TextView) mTitleTabRight
				.findViewById(R.id.ivTitleBtnRightText);
		push_set.setVisibility(View.VISIBLE);
		push_set.setText(R.string.country_war_pushset_title);
		push_set.setTextColor(this.getResources()
				.getColor(R.color.award_info));
		mCountryWarInquiryTab = (TextView) findViewById(R.id.country_war_inquiry);
		mCountryWarHistoryTab = (TextView) findViewById(R.id.country_war_history);
		mCountryWarCountTab = (TextView) findViewById(R.id.country_war_count);
		// All five views share onClick, which branches on the view id.
		push_set.setOnClickListener(this);
		return_left.setOnClickListener(this);
		mCountryWarInquiryTab.setOnClickListener(this);
		mCountryWarHistoryTab.setOnClickListener(this);
		mCountryWarCountTab.setOnClickListener(this);
	}

	/**
	 * 添加页面Fragment
	 * @param id 顺序id
	 * @param cls fragment对象名字
	 * @param v 页面对应标签
	 */
	public void addFrame(int id, Class cls, View v) {
		// The pager is looked up on the first call, so it exists before onCreate sets its adapter.
		if (mPager == null) {
			mPager = (ViewPager) findViewById(R.id.vPager_war);
		}
		PageFrame frame = new PageFrame(this, cls.getName(),
				createFrame(cls.getName()), v);
		// List.add at an index needs id to be no greater than the current size, so frames must be
		// added in the order 0, 1, 2; the id is also the frame's pager position.
		mFrameList.add(id, frame);
	}

	/** 创建Fragment */
	public BaseFragment createFrame(String fragmentname) {
		BaseFragment frame = null;

		try {
			// Any failure to load or instantiate the class returns null here, without setting an
			// activity or view.
			frame = (BaseFragment) (Class.forName(fragmentname).newInstance());
		} catch (Exception e) {
			return frame;
		}
		// Gives the fragment its host, builds its view with this activity's inflater, then calls
		// onResume so the page is ready before it is shown.
		frame.setActivity(this);
		frame.setView(frame.onCreateView(this.getLayoutInflater()));
		frame.onResume();
		return frame;
	}

	/**
	 * 获得当前的frame
	 * */
	protected BaseFragment getCurrentFrame() {
		BaseFragment currentFrame;
		if (mPager == null) {
			if (Logger.isEnabled()) {
				Logger.log(TAG, Log.VERBOSE, "mTabHost=null");
			}
			currentFrame = null;
		} else {
			// The pager position is used directly as the list index, which works because addFrame
			// stores each frame at its page position.
			currentFrame = ((PageFrame) mFrameList.get(mPager.getCurrentItem())).content;
		}

		return currentFrame;
	}

	/**
	 * 得到当前选项
	 * @return 当前页序号
	 */
	public int getCurrentTab() {
		return mPager.getCurrentItem();
	}

	/**
	 * 根据className取对应的fragment
	 */
	protected BaseFragment getFrame(Class cls) {
		// 查找与cls匹配的frame在列表中的位置
		int i = 0;
		for (i = 0; i < mFrameList.size(); i++) {
			if (((PageFrame) mFrameList.get(i)).title.equals(cls.getName())) {
				break;
			}
		}
		// When no title matches, the loop ends at the list size and the first frame is returned
		// instead, e.g. an unknown class yields the inquiry page.
		i = i >= mFrameList.size() ? 0 : i;

		BaseFragment frame = ((PageFrame) mFrameList.get(i)).content;
		return frame;
	}

	public List getFramesList() {
		return mFrameList;
	}

	/**
	 * 当Activity从startActivityForResult恢复时
	 * */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		BaseFragment frame = getCurrentFrame();
		if (frame != null) {
			frame.onActivityResult(requestCode, resultCode, data);
		} else {
			Logger.d(TAG, Log.INFO, "FrameActivity:onActivityResult");
		}
		switch (requestCode) {
		case SELECTROLE_CHANGED:
			// E.g. requestCode 1 with resultCode 0: if the data center returns a role card, the
			// role card manager reconnects to the server.
			if (resultCode == SELECTROLE_NOT_CHANGED) {
				RoleCard selectedCard = DataCenter.getInstance()
						.createRoleCard();

				if (selectedCard != null) {
					RoleCardManager.getInstance().connectToServer();

				}
			}

			break;
		default:
			break;
		}

	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (v.getId() == R.id.ivTitleBtnLeft) {
			this.finish();
		} else if (v.getId() == R.id.ivTitleBtnRightText) {
			Intent intent = new Intent();
			intent.setClass(this, CountryWarPushSetActivity.class);
			startActivity(intent);
		} else if (id == R.id.country_war_inquiry) {
			// Positions 0, 1 and 2 match FRAGMENT_INDEX_INQUIRY, FRAGMENT_INDEX_HISTORY and
			// FRAGMENT_INDEX_COUNT.
			mPager.setCurrentItem(0);

		} else if (id == R.id.country_war_history) {

			mPager.setCurrentItem(1);
		} else if (id == R.id.country_war_count) {
			mPager.setCurrentItem(2);
		}
	}

	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		// Every frame is told about the change, not only the visible one.
		for (int i = 0; i < mFrameList.size(); i++) {
			((PageFrame) mFrameList.get(i)).content.onConfigurationChanged(newConfig);
		}
	}

	/**
	 * 执行onCreate时所做的动作
	 * */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.country_war, null,
				false);
		// The inflated root view is kept so that initCursor can find the indicator inside it.
		super.setContentView(view);
		super.getWindow().setBackgroundDrawableResource(R.drawable.background);
		initHeader();
		addFrame(0, CountryWarInquiryFragment.class, mCountryWarInquiryTab);
		addFrame(1, CountryWarHistoryFragment.class, mCountryWarHistoryTab);
		addFrame(2, CountryWarCountFragment.class, mCountryWarCountTab);
		// The adapter is set only after all three frames exist.
		mPagerAdapter = new CountryWarPagerAdapter(this);
		mPager.setAdapter(mPagerAdapter);
		switchFrame(0);
		initCursor(view);

	}

	/** 执行onDestroy时所做的动作 */
	protected void onDestroy() {
		super.onDestroy();
		// Each frame gets onDestroy, just as each was resumed when createFrame built it.
		for (int i = 0; i < mFrameList.size(); i++) {
			((PageFrame) mFrameList.get(i)).content.onDestroy();
		}
	}

	protected void onPause() {
		super.onPause();

		BaseFragment frame = getCurrentFrame();
		// On pause, only the frame on screen is hidden.
		if (frame != null)
			frame.hide();
	}

	/**
	 * 执行onRestoreInstanceState时所做的动作
	 * */
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);

		String currentTab = savedInstanceState.getString("currentTab");
		if (currentTab != null) {
			int index = 0;
			// Picks the first frame whose title ends with the saved key; if none matches, index
			// stays 0.
			for (int i = 0; i < mFrameList.size(); i++) {
				PageFrame frame = (PageFrame) mFrameList.get(i);
				String title = frame.title;
				if (title.endsWith(currentTab)) {
					index = i;
					break;
				}
			}
			mPager.setCurrentItem(index);
			if (((PageFrame) mFrameList.get(index)).view != null) {
				((PageFrame) mFrameList.get(index)).view.setSelected(true);
			}
		}

	}

	/**
	 * 执行onResume时所做的动作
	 */
	protected void onResume() {
		super.onResume();
		BaseFragment frame = getCurrentFrame();
		// Only the current frame is touched, and only when it reports that it can go back.
		if ((frame != null) && (frame.canGoBack())) {
			frame.setVisible(false);
		}

	}

	/**
	 * 执行onSaveInstanceState时所做的动作
	 * */
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saves the current frame's title, which onRestoreInstanceState matches back by its
		// ending.
		String curKey = ((PageFrame) mFrameList.get(mPager.getCurrentItem())).title;
		if (curKey != null)
			outState.putString("currentTab", curKey);
	}

	/**
	 * 设置上一个activity的名字
	 */
	protected String setLastActivityName() {
		BaseFragment frame = getCurrentFrame();
		// Returns the current frame's title, or null when there is no pager.
		return frame != null ? frame.getTitle() : null;
	}

	/**
	 * 切换到指定分栏页并选中对应标签
	 */
	public void switchFrame(int index) {
		if (mPager != null)
			mPager.setCurrentItem(index);
		// The tab label is marked only once more than two frames exist, that is, after all three
		// have been added.
		if ((mFrameList != null) && (mFrameList.size() > 2))
			((PageFrame) mFrameList.get(index)).view.setSelected(true);
	}

}
