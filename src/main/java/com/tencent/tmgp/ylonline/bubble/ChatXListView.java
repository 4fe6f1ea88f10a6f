package com.tencent.tmgp.ylonline.bubble;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.tmgp.ylonline.activity.BaseChatPie;
import com.tencent.tmgp.ylonline.activity.aio.ChatPanelListener;
import com.tencent.widget.ListView;

/**
 * The chat's message list. It keeps the chat pie, the listener of the input panel and the length
 * of the delete animation that the pie hands it.
 */
public class ChatXListView extends ListView {
    BaseChatPie chatPie;
    ChatPanelListener panelListener;
    long delAnimationDuration;

    public ChatXListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setChatPie(BaseChatPie chatPie) {
        this.chatPie = chatPie;
    }

    public void setShowPanelListener(ChatPanelListener panelListener) {
        this.panelListener = panelListener;
    }

    public void setDelAnimationDuration(long delAnimationDuration) {
        this.delAnimationDuration = delAnimationDuration;
    }
}
