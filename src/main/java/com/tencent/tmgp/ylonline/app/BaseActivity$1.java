package com.tencent.tmgp.ylonline.app;

import com.tencent.tmgp.ylonline.data.VerCard;
import com.tencent.tmgp.ylonline.utils.Logger;

/**
 * Shared handler for version replies. Type 0 continues login. Any other type resets the check time
 * and offers the upgrade from verCard.url. arg1 must be a VerCard.
 */
final class BaseActivity$1 extends DefaultMessageHandler {
	@Override
	protected void onUpdate(boolean isSuccess, Object arg1) {
		Logger.log("merlinBaseActivity", 4, "aaa");
		if (isSuccess) {
			VerCard verCard = ((VerCard)arg1);
			Logger.log("merlinBaseActivity", 4, "type:" + verCard.type);
		
			
			if (verCard.type == 0) {
				RoleCardManager.getInstance().retryLetUserLogin(BaseActivity.getCurrentActivity());
				
			} else {
				RoleCardManager.getInstance().resetLastCheckTime();
				BaseActivity.mCurrentActivity.showUpgradeDialog(verCard.url);
			}

		
		}
	}
}
