/*
 * Callbacks only. They report the panel's size and shown state, the keyboard's state together with
 * the panel's, and touches on the panel, and canHandleGesture answers whether a gesture may be
 * taken.
 */
package com.tencent.tmgp.ylonline.activity.aio;

/**
 * The listener of the chat's input panel that the chat pie hands its message list
 * (ChatXListView.setShowPanelListener).
 */
public interface ChatPanelListener {
	void onPanelSizeChanged(int width, int height);

	void onPanelStateChanged(boolean shown, boolean animate);

	void onKeyboardStateChanged(boolean shown, boolean panelShown, boolean animate);

	void onKeyboardOpen();

	void onPanelDismissed();

	boolean canHandleGesture();

	void onPanelTouch();

	void onPanelRelease();
}
