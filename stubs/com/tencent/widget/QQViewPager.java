// Stand-in for the maker's QQViewPager (com.tencent.widget): the emoticon panel's pager.
package com.tencent.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class QQViewPager extends ViewPager {

    public QQViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
