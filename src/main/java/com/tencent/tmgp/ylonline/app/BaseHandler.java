/*
 * Subclasses decode replies in onReceive and pass the outcome to notifyResult, which walks the
 * application's shared listener list and calls only the listeners that are instances of the
 * subclass's listener class. A call from a thread other than the main one is posted again through
 * app.getTimeoutScheduler().getLooperHandler(). The pending map is handed out to callers, which
 * store timeout runnables in it by key.
 */
package com.tencent.tmgp.ylonline.app;

import android.os.Looper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A reply handler in one of the application's slots. onReceive takes the server replies routed to
 * it, and notifyResult hands a result to every registered listener of getListenerClass(), on the
 * main thread. Pending timeouts are kept by key so a reply can cancel its own.
 */
public abstract class BaseHandler {
	protected BaseApplicationImpl app;
	private final Map<Object, Runnable> pendingRequests = new ConcurrentHashMap<Object, Runnable>();

	protected BaseHandler(BaseApplicationImpl app) {
		this.app = app;
	}

	public abstract void onReceive(int cmd, Object data);

	protected abstract Class getListenerClass();

	public Map<Object, Runnable> getPendingRequests() {
		return pendingRequests;
	}

	public void notifyResult(final int code, final boolean success, final Object payload) {
		// Off the main thread it posts the same call and returns, so listeners are not called from
		// the calling thread.
		if (Looper.myLooper() != Looper.getMainLooper()) {
			app.getTimeoutScheduler().getLooperHandler().post(new Runnable() {
				@Override
				public void run() {
					notifyResult(code, success, payload);
				}
			});
			return;
		}
		for (EventListener listener : app.listeners) {
			if (getListenerClass().isInstance(listener))
				listener.dispatchResult(code, success, payload);
		}
	}
}
