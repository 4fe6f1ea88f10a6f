/*
 * Voice message record. isReady accepts a positive playTime or exactly -3 or -1, and serial and
 * doParse are empty hooks.
 */
package com.tencent.tmgp.ylonline.data;

public class MessageForPtt extends ChatMessage {
	
	public int sttAbility = 0;
	
	public void serial() {
	}
	
	@Override
	protected void prewrite() {
		serial();
	}
	
	@Override
	public void doParse() {
	}
	
	@Override
	protected void postRead() {
		parse();
	}
	
	public boolean isReady() {
		return this.playTime > 0 || this.playTime == -3 || this.playTime == -1;
	}
}
