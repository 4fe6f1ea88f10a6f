// Stand-in for the maker's AdapterView (com.tencent.widget): the list an ItemClickListener hears
// from, with the adapter that holds its items.
package com.tencent.widget;

import android.widget.Adapter;

public interface AdapterView {

    Adapter getAdapter();
}
