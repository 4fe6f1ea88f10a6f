/*
 * Interface through which emoticon grid views report taps, drag and drop, previews, delete presses
 * and presses on the setting and add cells to whatever hosts them.
 */
package com.tencent.tmgp.ylonline.activity.aio.emoticon;

import android.graphics.drawable.Drawable;

public interface EmoticonCallback {
    void onItemClick(EmoticonInfo info);

    boolean isItemDraggable(EmoticonInfo info);

    void onItemDropped(EmoticonInfo info, EmoticonInfo target, Drawable drawable);

    void onItemPreview(EmoticonInfo info);

    void onDeletePressed();

    void onSettingClicked();

    void onAddClicked();
}
