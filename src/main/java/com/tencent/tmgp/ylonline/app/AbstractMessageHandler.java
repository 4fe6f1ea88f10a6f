package com.tencent.tmgp.ylonline.app;

/**
 * Handles only kind 1005, which subclasses must implement; every other kind is dropped. It is a
 * DefaultMessageHandler so that MessageHandler, which raises 1005, delivers to it.
 */
public abstract class AbstractMessageHandler extends DefaultMessageHandler {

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
