package com.tencent.tmgp.ylonline.activity.aio;

/**
 * The listener of the chat's input panel that the chat pie hands its message list
 * (ChatXListView.setShowPanelListener).
 */
public interface ChatPanelListener {
}
