/*
 * Represents one emoticon taken from EmoticonIds.ids, which is drawn in a panel cell and inserted
 * into an EditText when chosen. createAll builds one face per id, and pageCount is the number of
 * 20-id pages needed to hold them all. Faces of kind 1 get their images and inserted text from
 * EmotionUtils. Any other kind has no drawable and inserts a character instead of a tag.
 */
package com.tencent.tmgp.ylonline.activity.aio.emoticon;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.EditText;

import com.tencent.tmgp.ylonline.activity.aio.AioSession;
import com.tencent.tmgp.ylonline.utils.EmotionUtils;

import java.util.ArrayList;
import java.util.List;

public class EmoticonFace extends EmoticonInfo {
    public static final int pageCount;
    public int emoticonId;
    public int kind;

    static {
        // Rounds up: 45 ids give 45 / 20 = 2 with remainder 5, so 3 pages, while exactly 40 ids
        // give 2 pages.
        int count = EmoticonIds.ids.length / 20;
        if (EmoticonIds.ids.length % 20 != 0) {
            count++;
        }
        pageCount = count;
    }

    public EmoticonFace(int popupStyle, int kind, int emoticonId) {
        this.popupStyle = popupStyle;
        this.kind = kind;
        this.emoticonId = emoticonId;
    }

    public static List createAll() {
        List<EmoticonFace> list = new ArrayList<>(EmoticonIds.ids.length);
        int i = 0;
        for (int len = EmoticonIds.ids.length; i < len; i++) {
            // Popup style 7 puts these faces in the small emoImgSize group that EmoticonFacePager
            // uses.
            list.add(new EmoticonFace(7, 1, EmoticonIds.ids[i]));
        }
        return list;
    }

    @Override
    public Drawable loadDrawable(Context context, float density) {
        Drawable drawable = null;
        // Returns null for any kind other than 1. It differs from getDrawable only in passing
        // false instead of true to EmotionUtils.
        if (this.kind == 1) {
            drawable = EmotionUtils.getEmotionDrawable(this.emoticonId, false);
        }
        return drawable;
    }

    @Override // com.tencent.tmgp.ylonline.activity.aio.emoticon.EmoticonInfo
    public void applyToEditText(Context context, EditText et, AioSession aioSession) {
        // With no selection, start equals end and replace inserts at the cursor; otherwise the
        // selected text is overwritten.
        int start = et.getSelectionStart();
        int end = et.getSelectionEnd();
        et.getEditableText().replace(start, end, this.kind == 1 ? EmotionUtils.getEmotionTag(this.emoticonId) : EmotionUtils.getEmotionChar(this.emoticonId));
        et.requestFocus();
    }

    @Override
    public Drawable getDrawable(Context context, float density) {
        Drawable drawable = null;
        if (this.kind == 1) {
            drawable = EmotionUtils.getEmotionDrawable(this.emoticonId, true);
        }
        return drawable;
    }
}
