/*
 * Data item for one emoticon cell. It holds a type string, a resource id, a popup style and a sort
 * order. Its drawable is resolved from resId through EmotionUtils, and getDrawable goes through
 * loadDrawable, so an override of loadDrawable changes both paths.
 */
package com.tencent.tmgp.ylonline.activity.aio.emoticon;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.EditText;

import com.tencent.tmgp.ylonline.activity.aio.AioSession;
import com.tencent.tmgp.ylonline.utils.EmotionUtils;

public class EmoticonInfo {
    public String type;
    public int resId;
    public int popupStyle = -1;
    public int sortOrder = 0;

    public EmoticonInfo() {
    }

    /**
     * density is not read here; the drawable depends only on resId.
     */
    public Drawable loadDrawable(Context context, float density) {
        return EmotionUtils.loadEmotionDrawable(context.getResources(), resId);
    }

    public void applyToEditText(Context context, EditText editText, AioSession session) {
    }

    public Drawable getDrawable(Context context, float density) {
        return this.loadDrawable(context, density);
    }
}
