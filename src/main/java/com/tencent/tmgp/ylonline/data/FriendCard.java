/*
 * Friend entity whose changeOnline updates the friend's gameOnline bit field from a status and an
 * on/off flag.
 */
package com.tencent.tmgp.ylonline.data;

import com.tencent.tmgp.ylonline.persistence.BaseEntity;
import com.tencent.tmgp.ylonline.persistence.Column;
import com.tencent.tmgp.ylonline.persistence.PrimaryKey;

public class FriendCard extends BaseEntity {
	@PrimaryKey
	public String ullRoleId;
	public long ullRoleIdL;
	public String roleName;
	public int level;
	public int faceid;
	public int gender = -1;
	public int mentorFlag;
	@Column
	public int friendstatus;
	public int gameOnline;

	/**
	 * Status 1 selects bit 2 and status 2 selects bit 1. onlineMask 1 ORs the bit in and 0 clears
	 * it. For example, gameOnline 2 with status 2 and onlineMask 1 gives 3.
	 */
	public int changeOnline(int status, int onlineMask) {
		int mask = 0x0;
		switch (status) {
		case 1:
			mask = 2;
			break;
		case 2:
			mask = 1;
			break;
		default:
			return gameOnline;
		}

		switch (onlineMask) {
		case 0:
			/*
			 * 不在线
			 */
			gameOnline = gameOnline & (mask ^ gameOnline);
			break;
		case 1:
			/*
			 * 在线
			 */
			gameOnline = gameOnline | mask;
			break;
		}
		return gameOnline;
	}
}
