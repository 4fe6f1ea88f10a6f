/*
 * Builds the list of emoticon panels. Whatever type is passed, the list holds a single FacePanel;
 * the capacity of 3 only sets the starting size.
 */
package com.tencent.tmgp.ylonline.activity.aio.emoticon;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class EmoticonPageFactory {
    public static List createPages(Context context, int type, EmoticonCallback callback) {
        List list = new ArrayList<>(3);
        FacePanel face = new FacePanel(context, callback, 0, true);
        list.add(face);
        return list;
    }
}
