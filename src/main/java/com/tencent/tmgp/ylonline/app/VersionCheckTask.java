/*
 * Tries up to three times, off the UI thread, to connect to the game server at the first URL,
 * sleeping 500 ms after each failure. When the try succeeds, the application is asked to send
 * request 1001. When it fails, the manager's checking flag is cleared.
 */
package com.tencent.tmgp.ylonline.app;

import android.os.AsyncTask;
import android.util.Log;

import com.tencent.tmgp.ylonline.utils.Logger;

class VersionCheckTask extends AsyncTask<String, Void, Boolean> {
	final RoleCardManager manager;

	public VersionCheckTask(RoleCardManager manager) {
		this.manager = manager;
	}

	@Override
	protected Boolean doInBackground(String... url) {
		boolean result = false;
		int maxCount = 3;
		// Pre-decrementing from 3 runs the loop with maxCount at 2, 1 and 0, which gives three
		// attempts. It also sleeps after the last failed one.
		while (--maxCount >= 0) {
			Logger.debug("MSDKManager", Log.INFO, "url:" + url[0]);
			// Only url[0] is used, so any further arguments are ignored.
			result = manager.connectGameServer(url[0], null);
			if (result) {
				Logger.log("MSDKManager", Log.INFO, "VerCheckTask is success!!!");
				break;
			} else {
				Logger.log("MSDKManager", Log.INFO, "VerCheckTask is fail !!!");
				try {
					Thread.sleep(500);
				} catch (Exception e) {
					Logger.log("tobias GetRoleListTask", Log.INFO, "exception:" + e.getMessage());
				}
			}
		}
		return result;
	}

	@Override
	protected void onPostExecute(Boolean result) {
		Logger.debug("MSDKManager", Log.INFO, "onPostExecute result:" + result);
		if (result) {
			BaseApplicationImpl.getInstance().sendRequest(1001, null);
		} else {
			manager.checking = false;
		}
	}
};
