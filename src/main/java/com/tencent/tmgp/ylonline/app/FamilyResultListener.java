/*
 * Routes family events to hooks that subclasses override: 3000 to onCreated, 3001 to onUpdated,
 * 3002 to onRemoved. The static lastSuccess holds the latest result for all instances, whatever
 * the event id.
 */
package com.tencent.tmgp.ylonline.app;

/**
 *
 * Family相关处理监听器
 * 
 */
public class FamilyResultListener implements EventListener {
	public static boolean lastSuccess = false;
	@Override
	public void dispatchResult(int eventId, boolean successful, Object data) {
		lastSuccess = successful;
		switch (eventId) {
		case 3000:
			onCreated(successful, data);
			break;
		case 3001:
			onUpdated(successful, data);
			break;
		case 3002:
			onRemoved(successful, data);
			break;
		}
	}
	protected void onCreated(boolean successful, Object data) {
	}
	
	protected void onUpdated(boolean successful, Object data) {
	}
	
	protected void onRemoved(boolean successful, Object data) {
	}
}
