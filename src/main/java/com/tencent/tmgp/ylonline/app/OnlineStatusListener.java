package com.tencent.tmgp.ylonline.app;

/**
 * Routes 3000 to onOnlineStatus and 3001 to onKicked. Other codes are ignored.
 */
public class OnlineStatusListener implements EventListener {
	public static int defaultStatus = 6;
	
	protected void onOnlineStatus(boolean success, Object playload) {}
	protected void onKicked(boolean success, Object playload) {}
	
	@Override
    public void dispatchResult(int eventCode, boolean success, Object playload) {
		switch (eventCode) {
		case 3000:
			onOnlineStatus(success, playload);
			break;
		case 3001:
			onKicked(success, playload);
			break;
		}
	}
}
