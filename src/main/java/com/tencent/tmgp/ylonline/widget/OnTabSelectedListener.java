package com.tencent.tmgp.ylonline.widget;

public interface OnTabSelectedListener {

    /**
     * Called once a tab is selected.
     *
     * @param tabHost YLTabHost
     */
    void onTabSelected(int selected, int previous, YLTabHost tabHost);
}
