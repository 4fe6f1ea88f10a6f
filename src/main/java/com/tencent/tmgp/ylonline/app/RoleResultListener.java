/*
 * Passes role results to empty hooks by event code: 30009 bind, 30002 selected, 30011 switch,
 * 30010 update, 30001 list loaded and 30012 cancelled. Other codes are ignored. For 30002, success
 * or failure, request 10016 is also sent once the hook returns.
 */
package com.tencent.tmgp.ylonline.app;

public class RoleResultListener implements EventListener {

	protected void onBindResult(boolean success, Object payload) {}
	protected void onRoleUpdate(boolean success, Object payload) {}
	protected void onRoleSwitch(boolean success, Object payload) {}
	protected void onRoleListLoaded(boolean success, Object payload) {}
	protected void onRoleSelected(boolean success, Object payload) {}
        protected void onCancelled(boolean success, Object payload) {}

	@Override
    public void dispatchResult(int eventCode, boolean success, Object payload) {
		switch (eventCode) {
		case 30009:
			onBindResult(success, payload);
			break;
		case 30002:
			onRoleSelected(success, payload);
			BaseApplicationImpl.getInstance().sendRequest(10016, null);
			break;
		case 30011:
			onRoleSwitch(success, payload);
			break;
		case 30010:
			onRoleUpdate(success, payload);
			break;
		case 30001:
			onRoleListLoaded(success, payload);
			break;
		case 30012:
                        onCancelled(success, payload);
			break;
		}
	}

}
