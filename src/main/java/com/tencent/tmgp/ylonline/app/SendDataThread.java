/*
 * Runs a background loop that waits until the native layer can send data, then marks the manager
 * connected, schedules its refresh task and starts CoreService after a delay. The loop shares
 * retryCount, connecting and lock with RoleCardManager.
 */
package com.tencent.tmgp.ylonline.app;

import android.util.Log;
import com.tencent.tmgp.ylonline.jniapi.CTGCPAPI;
import com.tencent.tmgp.ylonline.utils.Logger;

class SendDataThread extends Thread {
	final RoleCardManager manager;

	SendDataThread(RoleCardManager manager) {
		this.manager = manager;
	}

	@Override
	public void run() {
		// Each pass uses up one retry through getAndDecrement. For example, retryCount 3 allows
		// three checks and leaves the count at -1.
		while (!RoleCardManager.interrupted.get() && manager.retryCount.getAndDecrement() > 0 && manager.connecting) {
			if (!CTGCPAPI.IsCanSendData()) {
				Logger.log("quinn", Log.INFO, "-----------------------" + manager.retryCount);
				synchronized (manager.lock) {
					try {
						// Each wait lasts up to 500 ms on manager.lock, so a notify on that lock
						// ends it early.
						manager.lock.wait(500);
					} catch (InterruptedException e) {
						e.printStackTrace();
						continue;
					}
				}
				continue;
			}
			Logger.log("quinn", Log.INFO, "---------runnableStart--IsCanSendData------" + manager.retryCount);
			Logger.log("ronan", Log.INFO, "CTGCPAPI.IsCanSendData() ");
			manager.connected = true;
			manager.handler.postDelayed(manager.refreshTask, 150L);
			CoreService.startDelayed(500L);
			// After a success the count goes back to 20 for the next connection attempt.
			manager.retryCount.getAndSet(20);
			RoleCardManager.interrupted.set(false);
			manager.connecting = false;
			break;
		}
	}
}
