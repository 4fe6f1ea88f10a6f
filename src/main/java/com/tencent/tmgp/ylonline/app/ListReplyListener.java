package com.tencent.tmgp.ylonline.app;

/**
 * No-op hooks for subclasses. 2000, 2001 and 2002 each map to one hook, and other codes are
 * ignored.
 */
public class ListReplyListener implements EventListener {

	protected void onQueryResult(boolean success, Object playload) {}
	protected void onDetailResult(boolean success, Object playload) {}
	protected void onTimeout(boolean success, Object playload) {}

	@Override
    public void dispatchResult(int eventCode, boolean success, Object playload) {
		switch (eventCode) {
		case 2000:
			onQueryResult(success, playload);
			break;
		case 2001:
			onDetailResult(success, playload);
			break;
		case 2002:
			onTimeout(success, playload);
			break;
		}
	}

}
