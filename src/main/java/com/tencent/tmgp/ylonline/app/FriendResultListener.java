/*
 * Sends friend event 3000 to onRemoved and 3001 to onAdded; other ids do nothing. Subclasses
 * override these empty hooks.
 */
package com.tencent.tmgp.ylonline.app;

/**
 *
 * Friend相关处理监听器
 * 
 */
public class FriendResultListener implements EventListener {
	@Override
	public void dispatchResult(int eventId, boolean successful, Object data) {
		switch (eventId) {
		case 3000:
			onRemoved(successful, data);
			break;
		case 3001:
			onAdded(successful, data);
			break;
		}
	}

	protected void onAdded(boolean successful, Object data) {
	}

	protected void onRemoved(boolean successful, Object data) {
	}
}
