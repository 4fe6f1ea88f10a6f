// Stand-in for the maker's ItemClickListener (com.tencent.widget): hears a tap on a list row.
package com.tencent.widget;

import android.view.View;

public interface ItemClickListener {

    void onItemClick(AdapterView parent, View view, int position, long id);
}
