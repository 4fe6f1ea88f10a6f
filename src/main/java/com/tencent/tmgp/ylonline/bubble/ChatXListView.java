/*
 * Subclass of the widget library's ListView that adds only the constructor used for layout
 * inflation and three setters that accept their values and discard them.
 */
package com.tencent.tmgp.ylonline.bubble;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.tmgp.ylonline.activity.BaseChatPie;
import com.tencent.tmgp.ylonline.activity.aio.ChatPanelListener;
import com.tencent.widget.ListView;

/**
 * The chat's message list. The chat pie hands it itself, the listener of the input panel and the
 * length of the delete animation; the list itself uses none of them.
 */
public class ChatXListView extends ListView {

    /**
     * The two-argument constructor lets the list be created from a layout file.
     */
    public ChatXListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setChatPie(BaseChatPie chatPie) {
    }

    public void setShowPanelListener(ChatPanelListener panelListener) {
    }

    public void setDelAnimationDuration(long delAnimationDuration) {
    }
}
