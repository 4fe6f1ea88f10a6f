/*
 * Holds a family row and keeps its roster in two forms: the memberList of MemberCard objects and
 * the member blob. prewrite turns the list into the blob before writing. postRead empties the list
 * and refills it from the blob through addMember, which rebuilds onlineMemberCount along the way.
 * changeMemberOnline, delMember and clearMember then update the roster and the count together.
 * Unlike the faction version, this MemberCard keeps no link to its family.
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
 * Family entity; onlineMemberCount must equal the number of memberList entries whose gameOnline is
 * above zero.
 */
public class FamilyCard extends BaseEntity {
	
	public static class MemberCard {
		public String ullRoleID;
		public String roleName;
		public int gameOnline;
		
		/**
		 * Status 1 picks bit 2, status 2 picks bit 1, and other statuses return without change.
		 * onlineMask 1 sets the bit and 0 clears it. For example, gameOnline 1 with status 1 and
		 * onlineMask 1 gives 1 | 2 = 3; the same call with onlineMask 0 gives 1 & (2 ^ 1) = 1.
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
	public String familyid = null;
	public long familyidL = 0l;
	public String familyname = null;
	public int countryid;
	public int membercount;
	public byte[] member;
	
	@Column
	public String introduction;
	
	@Column
	public int onlineMemberCount = 0;
	
	@Column
	public List memberList = null;

	@Override
	public String getTableName() {
		return "family";
	}

	/**
	 * The members are stored in the member blob as JSON rows [id, name, gameOnline].
	 */
	@Override
	protected void prewrite() {
		JSONArray rows = new JSONArray();
		// Loop condition also guards a null list, which produces "[]".
		for (int idx = 0; memberList != null && idx < memberList.size(); idx += 1) {
			MemberCard mc = (MemberCard) memberList.get(idx);
			rows.put(new JSONArray().put(mc.ullRoleID).put(mc.roleName).put(mc.gameOnline));
		}
		// String.getBytes and postRead's new String both use the default charset, so they
		// round-trip.
		member = rows.toString().getBytes();
	}

	@Override
	protected void postRead() {
		// Resets the count and list so that addMember below is the single source of
		// onlineMemberCount.
		clearMember();
		try {
			// A missing blob is treated as an empty array.
			JSONArray rows = new JSONArray(member == null ? "[]" : new String(member));
			for (int idx = 0; idx < rows.length(); idx += 1) {
				JSONArray row = rows.getJSONArray(idx);
				addMember(row.getString(0), row.getString(1), row.getInt(2));
			}
		} catch (JSONException e) {
			// On bad JSON the roster holds only the rows parsed before the error.
			e.printStackTrace();
		}
	}

	@Override
	protected boolean entityByCursor(Cursor cursor) {
		// Copies only the stored columns; introduction, onlineMemberCount and memberList are not
		// read from the cursor here.
		familyid = cursor.getString(cursor.getColumnIndex("familyid"));
		familyidL = cursor.getLong(cursor.getColumnIndex("familyidL"));
		familyname = cursor.getString(cursor.getColumnIndex("familyname"));
		countryid = cursor.getInt(cursor.getColumnIndex("countryid"));
		membercount = cursor.getInt(cursor.getColumnIndex("membercount"));
		member = cursor.getBlob(cursor.getColumnIndex("member"));
		return true;
	}
	
	public void addMember(String roleID, String roleName, int gameOnline)
	{
		MemberCard mc = new MemberCard();

		mc.ullRoleID = roleID;
		mc.roleName = roleName;
		mc.gameOnline = gameOnline;
		
		// Counted online when gameOnline is above zero, whichever bit is set.
		if (mc.gameOnline > 0)	{
			onlineMemberCount += 1;
		}
		
		// First addition creates the list.
		if (memberList == null){
			memberList = new ArrayList();
		}
		memberList.add(mc);
	}

	public void changeMemberOnline(String roleID, int status, int onlineMask) {
		// Does nothing when no member has this id.
		MemberCard mc = getMember(roleID);
		if (mc != null) {
			mc.changeOnline(status, onlineMask);
			
			// A full recount keeps the invariant even when the bit change does not alter online
			// state.
			onlineMemberCount = 0;
			for(int idx = 0; idx < memberList.size(); idx += 1){
				MemberCard card = (MemberCard)memberList.get(idx);
				if (card.gameOnline > 0) {
					onlineMemberCount += 1;
				}
			}
		}  		
	}
	
	public void clearMember()
	{
		onlineMemberCount = 0;
		
		if (memberList != null) {
			memberList.clear();
		}
	}

	public void delMember(String roleID)
	{
		if (memberList != null) {
			for(int idx = 0; idx < memberList.size(); idx += 1){
				MemberCard card = (MemberCard)memberList.get(idx);
				// Duplicates are all removed, and each one that was online lowers the count.
				if (card.ullRoleID.equals(roleID)) {
					if (card.gameOnline > 0) {
						onlineMemberCount -= 1;		
					}
					
					memberList.remove(idx);
					// Compensates for the shift caused by remove so the next element is not
					// skipped.
					idx -= 1;
				}
			}
		}
	}

	public MemberCard getMember(String roleID) {		
		if (memberList != null) {
			for(int idx=0; idx < memberList.size(); idx+=1){
				MemberCard card = (MemberCard)memberList.get(idx);
				// First match wins; stored ids must be non-null since equals is called on them.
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
