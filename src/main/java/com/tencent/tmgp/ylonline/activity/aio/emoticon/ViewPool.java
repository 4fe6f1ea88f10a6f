/*
 * Keeps up to three spare views for each view type. obtain hands them out oldest first and returns
 * null when none are held. recycle returns false and keeps nothing for a null view or a full type.
 */
package com.tencent.tmgp.ylonline.activity.aio.emoticon;

import android.util.SparseArray;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ViewPool {
    private SparseArray viewsByType = new SparseArray();

    public View obtain(int type) {
        List list = (List) this.viewsByType.get(type);
        if (list == null || list.size() <= 0) {
            return null;
        }
        return (View) list.remove(0);
    }

    public boolean recycle(int type, View view) {
        if (view == null) {
            return false;
        }
        List list = (List) this.viewsByType.get(type);
        if (list == null) {
            list = new ArrayList(3);
            this.viewsByType.put(type, list);
        }
        // Three views per type is the cap; extra views are not kept.
        if (list.size() >= 3) {
            return false;
        }
        list.add(view);
        return true;
    }
}
