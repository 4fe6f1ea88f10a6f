/*
 * Pairs a fixed chat key, given at construction, with a mutable stamp that reads 0 until
 * setLastScrollTime is called; the class only stores both values.
 */
package com.tencent.tmgp.ylonline.activity.aio;

/**
 * Tag of a history load (RefreshContext.tag): the chat it is for and the stamp of the pull that
 * asked for it.
 */
public class ChatMessageSource {
	private final String uinString;
	private long lastScrollTime;

	public ChatMessageSource(String uinString) {
		this.uinString = uinString;
	}

	public String getUinString() {
		return uinString;
	}

	public long getLastScrollTime() {
		return lastScrollTime;
	}

	public void setLastScrollTime(long lastScrollTime) {
		this.lastScrollTime = lastScrollTime;
	}
}
