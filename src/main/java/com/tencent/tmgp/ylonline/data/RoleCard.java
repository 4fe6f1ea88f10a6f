/*
 * Profile of a game role, with checks for whether it belongs to a faction or a family.
 */
package com.tencent.tmgp.ylonline.data;

import android.annotation.SuppressLint;

import com.tencent.tmgp.ylonline.persistence.BaseEntity;
import com.tencent.tmgp.ylonline.persistence.PrimaryKey;

public class RoleCard extends BaseEntity {
	public long qquin;
	public String qqNickName;
	public String server;
	public String region;

	@PrimaryKey
	public String roleId;
	public long roleIdL;
	public String roleName;
	public int shGender = -1;
	public int countryId;
	public int level;
	public int gamestatus;
	public int workId;
	public int faceId;
	public int friendnum;
	public String factionId;
	public long factionIdL;
	public long familyIdL;

	public String familyId;
	public int curWorldId;
	public int recvSpeakFlag;
	public int pushSetFlag;

	@SuppressLint("NewApi")
	public boolean hasFaction() {
		// A null id, an empty id and the id "0" are all treated as no faction.
		return factionId != null && !factionId.isEmpty()
				&& !factionId.equals("0");
	}

	@SuppressLint("NewApi")
	public boolean hasFamily() {
		// Same rule for families: null, empty or "0" means none.
		return familyId != null && !familyId.isEmpty()
				&& !familyId.equals("0");
	}
}
