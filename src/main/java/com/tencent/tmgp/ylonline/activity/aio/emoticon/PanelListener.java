/*
 * Callbacks from EmoticonPager: onChanged from notifyChanged, and onGridChanged from setGrid with
 * the new size.
 */
package com.tencent.tmgp.ylonline.activity.aio.emoticon;

public interface PanelListener {
    void onChanged();

    void onGridChanged(int columns, int rows);
}
