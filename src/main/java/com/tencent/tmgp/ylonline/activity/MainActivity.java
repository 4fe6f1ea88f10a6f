/*
 * Builds one TextView tab per FRAMES entry and drives the frames array through onTabSelected. That
 * method creates a tab's fragment on first use with createFrame, swaps its view into the content
 * frame and shows it only while the activity is resumed. Resume, pause, results and Back act on
 * getCurrentFrame, which is indexed by the tab host's current tab; configuration changes and
 * destroy visit every frame created so far. Before the first tab is chosen, a missing server URL
 * starts a new wgLogin.
 */
package com.tencent.tmgp.ylonline.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tencent.tmgp.ylonline.R;
import com.tencent.tmgp.ylonline.activity.fragments.CommunityFragment;
import com.tencent.tmgp.ylonline.activity.fragments.InformationFragment;
import com.tencent.tmgp.ylonline.activity.fragments.MeFragment;
import com.tencent.tmgp.ylonline.activity.fragments.MyYlonFragment;
import com.tencent.tmgp.ylonline.app.BaseActivity;
import com.tencent.tmgp.ylonline.app.BaseFragment;
import com.tencent.tmgp.ylonline.app.RoleCardManager;
import com.tencent.tmgp.ylonline.widget.OnTabSelectedListener;
import com.tencent.tmgp.ylonline.widget.YLTabHost;

/**
 * The main screen: four tabs in a bottom bar over one frame. Each tab's fragment is created on its
 * first selection; the shown one gets setVisible and the left one hide(). Results, configuration
 * changes, destroy and Back go to the fragments. After a role bind ("bindstatus") the home tab opens.
 */
public class MainActivity extends BaseActivity implements OnTabSelectedListener {
	/**
	 * Tab indexes into FRAMES, TITLES and ICONS.
	 */
	public static final int TAB_INFORMATION = 0;
	public static final int TAB_MYYL = 2;

	/**
	 * FRAMES, TITLES and ICONS are parallel, with entry i of each belonging to tab i, so all three
	 * must keep the same length and order.
	 */
	static final Class[] FRAMES = { InformationFragment.class, CommunityFragment.class,
			MyYlonFragment.class, MeFragment.class };
	static final int[] TITLES = { R.string.tab_information, R.string.tab_community,
			R.string.tab_myyl, R.string.tab_me };
	static final int[] ICONS = { R.drawable.tab_icon_information_selector,
			R.drawable.tab_icon_community_selector, R.drawable.tab_icon_myyl_selector,
			R.drawable.tab_icon_me_selector };

	/**
	 * An entry stays null until its tab is first selected, and is kept for the activity's life
	 * once created.
	 */
	final BaseFragment[] frames = new BaseFragment[FRAMES.length];
	FrameLayout content;
	YLTabHost tabHost;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		content = (FrameLayout) findViewById(R.id.main_content);
		tabHost = (YLTabHost) findViewById(R.id.main_tabhost);
		tabHost.setOnTabSelectedListener(this);
		for (int i = 0; i < FRAMES.length; i++) {
			TextView tab = new TextView(this);
			tab.setGravity(Gravity.CENTER);
			tab.setText(TITLES[i]);
			tab.setCompoundDrawablesWithIntrinsicBounds(0, ICONS[i], 0, 0);
			// Tabs are added in FRAMES order, so the tab host's index is also the frames index.
			tabHost.addTab(tab);
		}
		// A start with a signed-in account (from the splash) has no connection yet: sign in again,
		// which logs the bound role in through the platform's stored sign-in.
		if (RoleCardManager.getInstance().getServerUrl() == null)
			RoleCardManager.getInstance().wgLogin(this);
		// Only a bindstatus equal to ROLE_BIND_SUCCESS opens the MyYlon tab; any other value opens
		// the information tab.
		boolean bound = getIntent().getIntExtra("bindstatus", 0) == SelectRollActivity.ROLE_BIND_SUCCESS;
		// onResume and the other lifecycle methods use getCurrentFrame without a null check, so
		// this selection must have created the current frame.
		tabHost.setCurrentTab(bound ? TAB_MYYL : TAB_INFORMATION);
	}

	/** Creates the frame as CountryWarActivity.createFrame does. */
	BaseFragment createFrame(Class cls) {
		// Uses the class's no-argument constructor; any failure to create or set up the frame is
		// rethrown unchecked as IllegalStateException.
		try {
			BaseFragment frame = (BaseFragment) cls.newInstance();
			frame.setActivity(this);
			frame.setView(frame.onCreateView(getLayoutInflater()));
			// This is the frame's one-time setup call at creation, separate from the setVisible
			// and hide calls made as tabs change.
			frame.onResume();
			return frame;
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public BaseFragment getCurrentFrame() {
		return frames[tabHost.getCurrentTab()];
	}

	@Override
	public void onTabSelected(int selected, int prevState, YLTabHost host) {
		// A prevState below 0 means no tab was selected before. The old frame is hidden only while
		// the activity is resumed, because onPause has already hidden it otherwise.
		if (prevState >= 0 && isResume())
			frames[prevState].hide();
		if (frames[selected] == null)
			frames[selected] = createFrame(FRAMES[selected]);
		// Only the selected frame's view stays attached; the other frames keep their state in
		// frames but leave the view tree.
		content.removeAllViews();
		content.addView(frames[selected].getView());
		// While the activity is paused, showing the frame waits for onResume.
		if (isResume())
			frames[selected].setVisible(true);
	}

	@Override
	protected void onResume() {
		super.onResume();
		getCurrentFrame().setVisible(true);
	}

	@Override
	protected void onPause() {
		super.onPause();
		getCurrentFrame().hide();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		getCurrentFrame().onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		for (BaseFragment frame : frames)
			if (frame != null)
				frame.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		for (BaseFragment frame : frames)
			if (frame != null)
				frame.onDestroy();
	}

	@Override
	public void onBackPressed() {
		// When the current frame reports full screen, Back does nothing here; otherwise the task
		// moves to the back and the activity is not finished.
		if (!getCurrentFrame().isFullScreen())
			moveTaskToBack(true);
	}
}
