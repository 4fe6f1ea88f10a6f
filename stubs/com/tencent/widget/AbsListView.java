// Stand-in for the maker's AbsListView (com.tencent.widget): an android ListView that reports
// scrolls to a ListScrollListener and row taps to an ItemClickListener, naming itself as the list.
package com.tencent.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AbsListView extends android.widget.ListView implements AdapterView {

    public AbsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(final ListScrollListener listener) {
        super.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(android.widget.AbsListView view, int scrollState) {
                listener.onScrollStateChanged(AbsListView.this, scrollState);
            }

            @Override
            public void onScroll(android.widget.AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                listener.onScroll(AbsListView.this, firstVisibleItem, visibleItemCount, totalItemCount);
            }
        });
    }

    public void setOnItemClickListener(final ItemClickListener listener) {
        super.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
                listener.onItemClick(AbsListView.this, view, position, id);
            }
        });
    }
}
