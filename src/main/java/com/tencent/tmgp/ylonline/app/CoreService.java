/*
 * Singleton whose self-reposting tick runs on the main looper and reads the connection flag that
 * RoleCardManager holds. Within this class, startDelayed is the only thing that posts the tick.
 * The tick stops itself when the connection is down or after it hands off to a reconnect.
 * Heartbeat timing lives in the shared CTGCPAPI.HeartBeatInterval counter, which drops by one on
 * each tick.
 */
package com.tencent.tmgp.ylonline.app;

import android.os.Handler;
import android.os.Looper;

import com.tencent.tmgp.ylonline.jniapi.CTGCPAPI;

/**
 * Keeps the game connection alive. While a connection is up it ticks every second on the main
 * looper: it counts CTGCPAPI.HeartBeatInterval down and sends a heartbeat at zero, and after a
 * heartbeat went unanswered it reconnects.
 */
public class CoreService {
	static CoreService instance;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private volatile boolean reconnect = false;
	private volatile boolean reconnecting = false;

	private final Runnable tick = new Runnable() {
		@Override
		public void run() {
			// Returning without reposting ends the loop, and only startDelayed starts it again.
			if (!isConnected())
				return;
			// The flag is cleared first so the request fires once, and the tick does not repost
			// here, so the loop stays stopped until startDelayed runs again.
			if (reconnect) {
				reconnect = false;
				RoleCardManager.getInstance().connectToServer();
				return;
			}
			// The counter is decremented before the test, so a value of 3 sends on the third tick;
			// this class never raises it again, so every later tick sends while it stays at or
			// below zero.
			if (--CTGCPAPI.HeartBeatInterval <= 0)
				CTGCPAPI.Request_HEARTBEAT_REQ();
			handler.postDelayed(this, 1000L);
		}
	};

	public static synchronized CoreService getInstance() {
		if (instance == null)
			instance = new CoreService();
		return instance;
	}

	/**
	 * Starts the tick after delayMillis, replacing a tick that is already scheduled.
	 */
	public static void startDelayed(long delayMillis) {
		CoreService service = getInstance();
		// Removing first keeps at most one tick queued, and clearing reconnect drops a request
		// left over from before.
		service.handler.removeCallbacks(service.tick);
		service.reconnect = false;
		service.handler.postDelayed(service.tick, delayMillis);
	}

	/**
	 * A role selection calls this with false. The tick runs while the connection is up, so the
	 * flag is not kept: the heartbeat must go on after the selection.
	 */
	public void setRunning(boolean running) {
	}

	/**
	 * Asks the next tick to reconnect.
	 */
	public void setReconnect(boolean reconnect) {
		this.reconnect = reconnect;
	}

	/**
	 * Set while a lost connection's warning waits for the app to come to the foreground.
	 */
	public boolean isReconnecting() {
		return reconnecting;
	}

	public void setReconnecting(boolean reconnecting) {
		this.reconnecting = reconnecting;
	}

	public boolean isConnected() {
		return RoleCardManager.getInstance().connected;
	}

	public void setConnected(boolean connected) {
		RoleCardManager.getInstance().connected = connected;
	}
}
