/*
 * Holds a faction row along with its member roster. At runtime the roster is memberList; in
 * storage it is the member blob. prewrite encodes the list into the blob, and postRead rebuilds
 * the list from it through addMember. Because postRead goes through addMember, onlineMemberCount
 * is recomputed on every load. The list methods keep that count in step as members are added,
 * removed or change status. MemberCard.changeOnline sets or clears a single bit of a member's
 * gameOnline value.
 */
package com.tencent.tmgp.ylonline.data;

import android.database.Cursor;

import com.tencent.tmgp.ylonline.persistence.BaseEntity;
import com.tencent.tmgp.ylonline.persistence.Column;
import com.tencent.tmgp.ylonline.persistence.PrimaryKey;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * Faction entity; memberList holds MemberCard items and onlineMemberCount counts those whose
 * gameOnline is above zero.
 */
public class FactionCard extends BaseEntity {
	public static class MemberCard {
		public String ullRoleID;
		public String roleName;
		public int gameOnline;
		/**
		 * Back-reference to the faction this member belongs to, fixed at construction.
		 */
		final FactionCard owner;
		public MemberCard(final FactionCard owner) {
			this.owner = owner;
		}
		/**
		 * status chooses the bit: 1 chooses 2, 2 chooses 1, and any other status returns
		 * gameOnline unchanged. onlineMask 1 ORs the bit in. onlineMask 0 clears it, because g &
		 * (mask ^ g) equals g & ~mask. For example, gameOnline 3 with status 1 and onlineMask 0
		 * gives 3 & 1 = 1. Other onlineMask values change nothing.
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

	@PrimaryKey
	public String factionid = null;
	public long factionidL = 0l;
	public String factionname = null;
	public int countryid;
	public int membercount;
	public byte[] member;

	@Column
	public String introduction;

	@Column
	public int onlineMemberCount = 0;

	@Column
	public List memberList; 

	@Override
	public String getTableName() {
		return "faction";
	}

	/**
	 * The members are stored in the member blob as JSON rows [id, name, gameOnline].
	 */
	@Override
	protected void prewrite() {
		JSONArray rows = new JSONArray();
		// A null memberList is written as the empty array "[]".
		for (int idx = 0; memberList != null && idx < memberList.size(); idx += 1) {
			MemberCard mc = (MemberCard) memberList.get(idx);
			rows.put(new JSONArray().put(mc.ullRoleID).put(mc.roleName).put(mc.gameOnline));
		}
		// Encoded with the platform default charset, the same one postRead's new String(member)
		// decodes with.
		member = rows.toString().getBytes();
	}

	@Override
	protected void postRead() {
		// Clearing first stops decoded rows from piling on top of a previous load; addMember then
		// rebuilds onlineMemberCount.
		clearMember();
		try {
			// A null blob decodes as an empty roster.
			JSONArray rows = new JSONArray(member == null ? "[]" : new String(member));
			for (int idx = 0; idx < rows.length(); idx += 1) {
				JSONArray row = rows.getJSONArray(idx);
				addMember(row.getString(0), row.getString(1), row.getInt(2));
			}
		} catch (JSONException e) {
			// A malformed row stops decoding there, so members decoded before it stay in the list.
			e.printStackTrace();
		}
	}

	@Override
	protected boolean entityByCursor(Cursor cursor) {
		// Fills only these six columns; memberList is derived from member in postRead.
		factionid = cursor.getString(cursor.getColumnIndex("factionid"));
		factionidL = cursor.getLong(cursor.getColumnIndex("factionidL"));
		factionname = cursor.getString(cursor.getColumnIndex("factionname"));
		countryid = cursor.getInt(cursor.getColumnIndex("countryid"));
		membercount = cursor.getInt(cursor.getColumnIndex("membercount"));
		member = cursor.getBlob(cursor.getColumnIndex("member"));
		return true;
	}

	public void addMember(String roleID, String roleName, int gameOnline) {
		MemberCard mc = new MemberCard(this);

		mc.ullRoleID = roleID;
		mc.roleName = roleName;
		mc.gameOnline = gameOnline;
		
		// Any positive gameOnline counts as online, so both bit 1 and bit 2 do.
		if (mc.gameOnline > 0)	{
			onlineMemberCount += 1;
		}
		
		// Created lazily, so memberList stays null until the first member arrives.
		if (memberList == null){
			memberList = new ArrayList();
		}
		memberList.add(mc);
	}

	public void changeMemberOnline(String roleID, int status, int onlineMask) {
		// An unknown roleID leaves both the member and the count untouched.
		MemberCard mc = getMember(roleID);
		if (mc != null) {
			mc.changeOnline(status, onlineMask);
			
			// Recounts every member instead of adjusting by one, because changeOnline may leave
			// the online state as it was.
			onlineMemberCount = 0;
			for(int idx = 0; idx < memberList.size(); idx += 1){
				MemberCard card = (MemberCard)memberList.get(idx);
				if (card.gameOnline > 0) {
					onlineMemberCount += 1;
				}
			}
		}  		
	}
	
	public void clearMember(){
		onlineMemberCount = 0;
		
		if (memberList != null) {
			memberList.clear();
		}
	}
	
	public void delMember(String roleID){
		if (memberList != null) {
			for(int idx = 0; idx < memberList.size(); idx += 1){
				MemberCard card = (MemberCard)memberList.get(idx);
				// Removes every entry with this id, not only the first. equals is called on the
				// stored id, so each member needs a non-null ullRoleID.
				if (card.ullRoleID.equals(roleID)) {
					if (card.gameOnline > 0) {
						onlineMemberCount -= 1;		
					}
					
					memberList.remove(idx);
					// Steps back because remove shifts the next element into idx.
					idx -= 1;
				}
			}
		}
	}

	public MemberCard getMember(String roleID) {		
		if (memberList != null) {
			for(int idx=0; idx < memberList.size(); idx+=1){
				MemberCard card = (MemberCard)memberList.get(idx);
				// Returns the first matching entry only.
				if (card.ullRoleID.equals(roleID)) {
					return (MemberCard)memberList.get(idx);
				}
			}
		} else {
			return null;
		}

		return null;
	}
}
