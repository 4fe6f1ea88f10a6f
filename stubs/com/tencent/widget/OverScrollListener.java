// Stand-in for the maker's OverScrollListener (com.tencent.widget): hears the over-scroll header
// of a ListView being pulled into view and released. position is always 0.
package com.tencent.widget;

import android.view.View;

public interface OverScrollListener {

    /** The header is partly in view while pulled. */
    void onItemClick(int position, View header, ListView listView);

    /** The header is wholly in view while pulled. */
    void onItemSelected(int position, View header, ListView listView);

    /** Released with the header wholly in view; true keeps it shown until it is sprung back or hidden. */
    boolean onItemLongPress(int position, View header, ListView listView);

    /** Released before the header was wholly in view; it springs back. */
    void onItemDoubleClick(int position, View header, ListView listView);
}
