/*
 * Routes each result kind to an overridable hook that does nothing by default: kinds 1000 to 1004
 * and 1006 each reach one hook, and every other kind, 1005 included, is dropped.
 */
package com.tencent.tmgp.ylonline.app;

public class DefaultMessageHandler implements EventListener {

	@Override
	public void dispatchResult(int kind, boolean result, Object content) {
		Object[] data = null;
		if (content instanceof Object[]) {
			data = (Object[]) content;
		}
		switch (kind) {
		case 1000:
			onInit(result, content);
			break;
		case 1001:
			onLoginResult(result, content);
			break;
		case 1002:

			// Kind 1002 discards both result and content, since this hook takes no arguments.
			onRefresh();
			break;
		case 1003:
			onEvent(kind, result, content);
			break;
		case 1004:
			onUpdate(result, content);
			break;
		case 1006:
			onClosed();
			break;
		default:
			break;
		}
	}

	protected void onEvent(int kind, boolean result, Object content) {

	}

	protected void onUpdate(boolean result, Object content) {

	}

	protected void onInit(boolean result, Object content) {

	}

	protected void onClosed() {

	}

	protected void onRefresh() {

	}

	protected void onLoginResult(boolean result, Object content) {

	}

}
