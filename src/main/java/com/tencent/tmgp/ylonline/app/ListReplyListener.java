/*
 * Passes a handler's result to one of three empty hooks chosen by event code: 2000 to
 * onQueryResult, 2001 to onDetailResult and 2002 to onTimeout. Any other code is dropped, and
 * subclasses override only the hooks they need.
 */
package com.tencent.tmgp.ylonline.app;

public class ListReplyListener implements EventListener {

	protected void onQueryResult(boolean success, Object payload) {}
	protected void onDetailResult(boolean success, Object payload) {}
	protected void onTimeout(boolean success, Object payload) {}

	@Override
    public void dispatchResult(int eventCode, boolean success, Object payload) {
		switch (eventCode) {
		case 2000:
			onQueryResult(success, payload);
			break;
		case 2001:
			onDetailResult(success, payload);
			break;
		case 2002:
			onTimeout(success, payload);
			break;
		}
	}

}
