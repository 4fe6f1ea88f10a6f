/*
 * Configured through its setters before it is posted, then run once. It looks up the handler for
 * slot type only when it runs, so whichever handler holds that slot at that moment gets the
 * timeout.
 */
package com.tencent.tmgp.ylonline.app;

import com.tencent.tmgp.ylonline.data.MessageRecord;

/**
 * A request timeout. When it runs, the handler in slot type receives 1000 with the callback, or
 * with the record when no callback is set.
 */
public class DelayedTask implements Runnable {
	private int type;
	private Object callback;
	private MessageRecord record;

	public void setType(int type) {
		this.type = type;
	}

	public void setCallback(Object callback) {
		this.callback = callback;
	}

	public void setRecord(MessageRecord record) {
		this.record = record;
	}

	// The owner, key and file path are not kept: a reply cancels its task through the handler's
	// pending map, under a key of its own.
	public void setOwner(Object owner) {
	}

	public void setKey(Object key) {
	}

	public void setFilePath(String filePath) {
	}

	@Override
	public void run() {
		// callback takes precedence over record; if both are null, the payload is null.
		BaseApplicationImpl.getInstance().getBusinessHandler(type).onReceive(1000, callback != null ? callback : record);
	}
}
