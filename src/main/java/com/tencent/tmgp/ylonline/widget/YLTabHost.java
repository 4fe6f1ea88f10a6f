/*
 * Lays tabs out in one row and keeps one of them selected. addTab routes each tab's clicks back to
 * this host, and onClick turns a click into setCurrentTab with the tab's child index.
 * setCurrentTab updates every child's selected state and only then tells the listener.
 */
package com.tencent.tmgp.ylonline.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * The bottom tab bar: a row of tab views of equal width, one of them selected. A tap on a tab
 * selects it; the listener hears the new and the previous index (-1 before the first selection).
 */
public class YLTabHost extends LinearLayout implements View.OnClickListener {
    private OnTabSelectedListener listener;
    private int currentTab = -1;

    public YLTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addTab(View tab) {
        tab.setOnClickListener(this);
        // Zero width with weight 1 splits the row evenly, so three tabs on a 300 px row get 100 px
        // each.
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public void setCurrentTab(int index) {
        int previous = currentTab;
        // A tap on the tab that is already selected stops here, so the listener never hears a
        // repeat of the same index.
        if (index == previous)
            return;
        currentTab = index;
        for (int i = 0; i < getChildCount(); i++)
            getChildAt(i).setSelected(i == index);
        if (listener != null)
            listener.onTabSelected(index, previous, this);
    }

    @Override
    public void onClick(View tab) {
        setCurrentTab(indexOfChild(tab));
    }
}
