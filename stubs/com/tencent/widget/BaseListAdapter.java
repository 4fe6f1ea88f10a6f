// Stand-in for the maker's BaseListAdapter (com.tencent.widget), also named CustomAdapter there:
// the base of the app's list adapters.
package com.tencent.widget;

import android.widget.BaseAdapter;

public abstract class BaseListAdapter extends BaseAdapter {
}
