/*
 * Template method: parse delegates to doParse, which each subclass implements.
 */
package com.tencent.tmgp.ylonline.data;

/**
 * A chat message that can be shown: parse() prepares what its item displays.
 */
public abstract class ChatMessage extends MessageRecord {

	public void parse() {
		doParse();
	}

	protected abstract void doParse();
}
