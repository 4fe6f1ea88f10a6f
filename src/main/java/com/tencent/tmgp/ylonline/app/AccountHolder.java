/*
 * Process-wide singleton: register raises a counter and unregister lowers it, and the account id
 * is parsed from CTGCPAPI.
 */
package com.tencent.tmgp.ylonline.app;

import android.app.Activity;

import com.tencent.tmgp.ylonline.jniapi.CTGCPAPI;

/**
 * Counts the started activities: a status of 0 means none is visible.
 */
public class AccountHolder {
	private static final AccountHolder instance = new AccountHolder();
	/**
	 * Held in a byte, so values past 127 wrap to negative.
	 */
	private byte status = 0;

	public static AccountHolder getInstance() {
		return instance;
	}

	public void register(Activity activity) {
		status++;
	}

	public void unregister(Activity activity) {
		status--;
	}

	public byte getStatus() {
		return status;
	}

	/**
	 * The numeric account id of the signed-in account.
	 */
	public long getAccountId() {
		// Long.parseLong throws NumberFormatException when the returned id is null or not a
		// number.
		return Long.parseLong(CTGCPAPI.GetAccountllUid());
	}
}
