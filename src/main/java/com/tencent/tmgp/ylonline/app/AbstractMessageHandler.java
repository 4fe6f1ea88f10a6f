package com.tencent.tmgp.ylonline.app;

/**
 * Handles only kind 1005, which subclasses must implement; every other kind is dropped.
 */
public abstract class AbstractMessageHandler implements EventListener {

	@Override
	public void dispatchResult(int kind, boolean result, Object content) {
		switch (kind) {
		case 1005:
			onDataChanged(result, content);
			break;
		default:
			break;
		}
	}

	protected abstract void onDataChanged(boolean result, Object content);

}
