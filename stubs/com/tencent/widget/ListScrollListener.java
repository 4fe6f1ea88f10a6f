// Stand-in for the maker's ListScrollListener (com.tencent.widget): hears a list scroll.
package com.tencent.widget;

public interface ListScrollListener {

    void onScrollStateChanged(AbsListView view, int scrollState);

    void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount);
}
