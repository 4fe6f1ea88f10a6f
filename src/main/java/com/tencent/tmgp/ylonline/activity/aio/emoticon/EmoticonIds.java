/*
 * Built once when the class loads, as the identity list 0 to n-1 over EmojiTags.drawableIds; with
 * 3 drawables it would be {0, 1, 2}.
 */
package com.tencent.tmgp.ylonline.activity.aio.emoticon;

import com.tencent.tmgp.ylonline.text.EmojiTags;

/**
 * The faces the panel offers, as indexes into EmojiTags.drawableIds: all of them, in order.
 */
public class EmoticonIds {
    public static int[] ids = new int[EmojiTags.drawableIds.length];

    static {
        for (int i = 0; i < ids.length; i++) {
            ids[i] = i;
        }
    }
}
