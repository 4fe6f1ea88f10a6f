// Stand-in for the maker's EmoticonPageIndicator (com.tencent.widget): a row of dots, one per
// page, the current page's dot marked.
package com.tencent.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tencent.tmgp.ylonline.R;

public class EmoticonPageIndicator extends LinearLayout {

    public EmoticonPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    /** The panel that owns the pager reports its pages through onPageSelected. */
    public void setViewPager(QQViewPager viewPager) {
    }

    public void setPageCount(int count, boolean isFace) {
        removeAllViews();
        int padding = (int) (3 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(padding, 0, padding, 0);
            addView(dot);
        }
    }

    public void onPageSelected(int page) {
        for (int i = 0; i < getChildCount(); i++)
            ((ImageView) getChildAt(i)).setImageResource(i == page ? R.drawable.aio_face_indicator_current : R.drawable.aio_face_indicator);
    }
}
