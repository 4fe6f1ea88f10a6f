/*
 * Wraps the ListView that the layout inflates as its child and puts a header row of fixed height
 * in front of it at index 0. The header is moved by its top margin and is hidden when that margin
 * equals minus its height. onTouch turns the finger's travel since the first touch into half as
 * much margin, switching the image and text as the margin passes zero. On release it either starts
 * a refresh or hides the header again, and it consumes the list's touches only while the header is
 * being pulled.
 */
package com.tencent.tmgp.ylonline.app;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.tmgp.ylonline.R;

/**
 * Pull-down refresh around the ListView that the layout puts inside it. A header row sits hidden
 * above the list; pulling the list down from its top draws it in, and letting go once it is all
 * shown calls the RefreshListener and keeps it shown until onRefreshComplete.
 */
public class CountryWarListviewHeader extends LinearLayout implements View.OnTouchListener {
	private final LinearLayout header;
	private final ImageView arrow;
	private final TextView status;
	private final int headerHeight;
	private RefreshListener listener;
	private ListView list;
	private float downY = -1;
	private boolean refreshing;

	public CountryWarListviewHeader(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		// 48dp in pixels: at density 2 the header is 96px high and hidden with a margin of -96.
		headerHeight = (int) (48 * getResources().getDisplayMetrics().density);
		header = new LinearLayout(context);
		header.setGravity(Gravity.CENTER);
		arrow = new ImageView(context);
		header.addView(arrow);
		status = new TextView(context);
		status.setTextColor(Color.WHITE);
		header.addView(status);
		addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight));
		onRefreshComplete();
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Index 1 because the constructor already put the header at index 0, so the layout's own
		// first child must be a ListView or this cast fails.
		list = (ListView) getChildAt(1);
		list.setOnTouchListener(this);
	}

	public void setOnRefreshListener(RefreshListener listener) {
		this.listener = listener;
	}

	public void onRefreshComplete() {
		refreshing = false;
		showHeader(-headerHeight, R.drawable.refresh_arrow, R.string.pull_to_refresh);
	}

	private void showHeader(int topMargin, int image, int text) {
		LayoutParams params = (LayoutParams) header.getLayoutParams();
		params.topMargin = topMargin;
		header.setLayoutParams(params);
		arrow.setImageResource(image);
		status.setText(text);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		View first = list.getChildAt(0);
		// Touches are ignored while a refresh runs or when the list is scrolled away from its top;
		// a list with no rows counts as being at its top.
		if (refreshing || first != null && (list.getFirstVisiblePosition() > 0 || first.getTop() < 0))
			return false;
		if (downY < 0)
			downY = event.getRawY();
		// Half the finger travel minus the height, with the travel truncated first: a 200px drag
		// with a 96px header gives 100 - 96 = 4, just past zero, so the release text shows.
		int topMargin = (int) (event.getRawY() - downY) / 2 - headerHeight;
		switch (event.getAction()) {
		case MotionEvent.ACTION_MOVE:
			// At or above the hidden position the touch goes back to the list so it scrolls
			// normally.
			if (topMargin <= -headerHeight)
				return false;
			if (topMargin > 0)
				showHeader(topMargin, R.drawable.refresh_arrow_2, R.string.release_to_refresh);
			else
				showHeader(topMargin, R.drawable.refresh_arrow, R.string.pull_to_refresh);
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			downY = -1;
			if (topMargin <= -headerHeight)
				return false;
			// Only a real ACTION_UP past zero with a listener set starts a refresh; a cancel or a
			// short pull hides the header again.
			if (topMargin > 0 && event.getAction() == MotionEvent.ACTION_UP && listener != null) {
				refreshing = true;
				showHeader(0, R.drawable.country_war_progress, R.string.refreshing);
				listener.onRefresh();
			} else {
				onRefreshComplete();
			}
			return true;
		}
		return false;
	}
}
