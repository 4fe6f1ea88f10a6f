/*
 * A single callback: code selects the result, success gives its outcome and payload the decoded
 * data.
 */
package com.tencent.tmgp.ylonline.app;

/**
 * A listener in the application's one list. Each handler hands its results to the listeners that
 * are instances of its listener class.
 */
public interface EventListener {
	void dispatchResult(int code, boolean success, Object payload);
}
