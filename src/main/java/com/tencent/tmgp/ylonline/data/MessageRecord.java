/*
 * A persisted chat message between two roles. init fills the fields from numeric ids, deriving the
 * string ids with IdFormatter. When the caller passes zero, time and uniseq are taken from
 * MessageFactory.currentTimestamp. Which table a message belongs to depends on the logged-in role
 * held by DataCenter: the name is built from the other party's id and the message type.
 */
package com.tencent.tmgp.ylonline.data;

import com.tencent.tmgp.ylonline.app.message.CacheKeys;
import com.tencent.tmgp.ylonline.persistence.Column;
import com.tencent.tmgp.ylonline.persistence.PrimaryKey;
import com.tencent.tmgp.ylonline.persistence.BaseEntity;
import com.tencent.tmgp.ylonline.utils.IdFormatter;

import java.util.Random;

public class MessageRecord extends BaseEntity {
	@PrimaryKey
	public long uniseq;

	public long srcroleidL;
	public String srcroleid;
	public long destidL;
	public String destid;

	public String srcrolename;
	public String destrolename;
	public String content;
	@PrimaryKey
	public long time;
	public byte[] fileId;
	public String filePath;
	public String fileName;
	public float playTime;
	public long pttStartRecordTime;
	public int type;

	public int srcheadpic;
	public int msgType = -1000;
	public boolean isReadPtt = true;
	public int srclevel;
	public int isread;
	public int srcgender;
	public int srccountry;

	@Column
	public int versionCode = 0;

	public int sendingStatus;

	public MessageRecord() {
		// time is still 0 here, so each new record first gets a key based on the current
		// timestamp.
		createMessageUniseq();
	}

	public void createMessageUniseq() {
		uniseq = time;
		if (uniseq == 0)
			uniseq = MessageFactory.currentTimestamp();
		// The left shift by 24 drops the timestamp's top 24 bits, and OR with a random long fills
		// the rest, so two keys made at the same instant are unlikely to match.
		uniseq = Math.abs((uniseq << 24) | new Random().nextLong());
	}

	public void init(int srcheadpic, long srcroleid, long destid,
			String srcrolename, String destrolename, String content, int type,
			long time, int srcgender, int srccountry, long uniseq,
			int sendingStatus) {

		this.srcheadpic = srcheadpic;

		this.srcroleidL = srcroleid;
		// getTableName and isSend compare these string forms, not the long ones.
		this.srcroleid = IdFormatter.format(this.srcroleidL);

		this.destidL = destid;
		this.destid = IdFormatter.format(this.destidL);

		this.srcrolename = srcrolename;
		this.destrolename = destrolename;
		this.content = content;
		this.type = type;

		// A non-positive time falls back to the current time in microseconds.
		this.time = time > 0 ? time : MessageFactory.currentTimestamp();

		// srclevel keeps its previous value when there is no role card.
		if (DataCenter.getInstance().createRoleCard() != null) {
			this.srclevel = DataCenter.getInstance().createRoleCard().level;
		}

		// time is assigned above, so a generated key is derived from the message time rather than
		// the moment of the call.
		this.uniseq = uniseq;
		if (this.uniseq == 0) {
			createMessageUniseq();
		}

		this.srcgender = srcgender;
		this.srccountry = srccountry;

		this.sendingStatus = sendingStatus;
	}

	@Override
	public String getTableName() {
		if (DataCenter.getInstance().createRoleCard() != null) {
			// If the logged-in role is the receiver, the partner is the sender; otherwise it is
			// the receiver. For example, with own id "A", a message from A to B is filed under
			// "B". destid must be set, which means init must have run.
			return getTableName((destid.equals(DataCenter.getInstance().createRoleCard().roleId)) ? srcroleid
					: destid, type);
		}

		return "";
	}

	public boolean isSend() {
		if (DataCenter.getInstance().createRoleCard() != null) {
			return srcroleid.equals(DataCenter.getInstance().createRoleCard().roleId);
		} else
			return false;		
	}

	/**
	 * Builds "mr_" + service + "_" + CacheKeys.keyOf(otherid). A null otherid returns "".
	 */
	public static String getTableName(String otherid, int service) {
		if (null == otherid) {
			return "";
		}

		switch (service) {
		default:
			return "mr_" + service + "_" + CacheKeys.keyOf(otherid);
		}
	}

	@Override
	public Class getClassForTable() {
		// Subclasses report MessageRecord.class as well.
		return MessageRecord.class;
	}

	@Override
	protected void prewrite() {
	}

	@Override
	protected void postRead() {
	}

	@Override
	protected void postwrite() {
	}

	@Override
	public String toString() {
		return
				new StringBuilder("-----Dump MessageRecord-----")
		.append(",classname:").append(getClass().getSimpleName())
		.append(",srcheadpic:").append(srcheadpic)
		.append(",srcroleid:").append(srcroleid)
		.append(",destid:").append(destid)
		.append(",srcrolename:").append(srcrolename)
		.append(",destrolename:").append(destrolename)
		.append(",content:").append(content)
		.append(",type:").append(type)
		.append(",time:").append(time)
		.append(",sendingStatus:").append(sendingStatus)
		.append(",uniseq:").append(uniseq).toString();
	}
}
