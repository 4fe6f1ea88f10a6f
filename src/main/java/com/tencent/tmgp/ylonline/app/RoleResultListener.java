package com.tencent.tmgp.ylonline.app;

/**
 * No-op hooks for subclasses to override. dispatchResult routes each result code to one hook, and
 * unknown codes are ignored.
 */
public class RoleResultListener implements EventListener {

	protected void onBindResult(boolean success, Object playload) {}
	protected void onRoleUpdate(boolean success, Object playload) {}
	protected void onRoleSwitch(boolean success, Object playload) {}
	protected void onRoleListLoaded(boolean success, Object playload) {}
	protected void onRoleSelected(boolean success, Object playload) {}
        protected void onCancelled(boolean success, Object playload) {}

	@Override
    public void dispatchResult(int eventCode, boolean success, Object playload) {
		switch (eventCode) {
		case 30009:
			onBindResult(success, playload);
			break;
		case 30002:
			// Event 10016 is sent after onRoleSelected for both success and failure.
			onRoleSelected(success, playload);
			BaseApplicationImpl.getInstance().sendRequest(10016, null);
			break;
		case 30011:
			onRoleSwitch(success, playload);
			break;
		case 30010:
			onRoleUpdate(success, playload);
			break;
		case 30001:
			onRoleListLoaded(success, playload);
			break;
		case 30012:
                        onCancelled(success, playload);
			break;
		}
	}

}
