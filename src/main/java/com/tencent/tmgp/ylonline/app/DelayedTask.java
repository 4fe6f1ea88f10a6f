package com.tencent.tmgp.ylonline.app;

import com.tencent.tmgp.ylonline.data.MessageRecord;

/**
 * A request timeout. When it runs, the handler in slot type receives 1000 with the callback, or
 * with the record when no callback is set.
 */
public class DelayedTask implements Runnable {
	private int type;
	private Object callback;
	private Object owner;
	private MessageRecord record;
	private Object key;
	private String filePath;

	public void setType(int type) {
		this.type = type;
	}

	public void setCallback(Object callback) {
		this.callback = callback;
	}

	public void setOwner(Object owner) {
		this.owner = owner;
	}

	public void setRecord(MessageRecord record) {
		this.record = record;
	}

	public void setKey(Object key) {
		this.key = key;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	@Override
	public void run() {
		BaseApplicationImpl.getInstance().getBusinessHandler(type).onReceive(1000, callback != null ? callback : record);
	}
}
