// Stand-in for the maker's XListView (com.tencent.widget): the ListView that layouts name.
package com.tencent.widget;

import android.content.Context;
import android.util.AttributeSet;

public class XListView extends ListView {

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
