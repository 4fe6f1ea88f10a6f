/*
 * Passes online-status results to empty hooks: 3000 to onOnlineStatus and 3001 to onKicked. Other
 * codes are dropped.
 */
package com.tencent.tmgp.ylonline.app;

public class OnlineStatusListener implements EventListener {
	public static int defaultStatus = 6;
	
	protected void onOnlineStatus(boolean success, Object payload) {}
	protected void onKicked(boolean success, Object payload) {}
	
	@Override
    public void dispatchResult(int eventCode, boolean success, Object payload) {
		switch (eventCode) {
		case 3000:
			onOnlineStatus(success, payload);
			break;
		case 3001:
			onKicked(success, payload);
			break;
		}
	}
}
