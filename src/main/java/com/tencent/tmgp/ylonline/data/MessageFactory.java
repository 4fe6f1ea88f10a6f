/*
 * Creates message records for a msgType, stamps times with the adjusted clock, and copies existing
 * messages into new records marked with sending status 2.
 */
package com.tencent.tmgp.ylonline.data;

import android.util.Log;

import com.tencent.tmgp.ylonline.app.BaseApplicationImpl;
import com.tencent.tmgp.ylonline.utils.Logger;

public class MessageFactory {

	/**
	 * Returns System.currentTimeMillis() times 1000 plus BaseApplicationImpl.timeOffset. For
	 * example, a clock of 1500 ms with offset 0 gives 1500000.
	 */
	public static long currentTimestamp() {
		long currentCorrectTime = System.currentTimeMillis()*1000+BaseApplicationImpl.timeOffset;
		Logger.debug("timestamp", Log.INFO, "CorrectTime " + currentCorrectTime);
		return System.currentTimeMillis() * 1000 + BaseApplicationImpl.timeOffset;
	}
	
	public static MessageRecord createRecord(int msgType) {
		MessageRecord ret = createRecordForType(msgType);

		// Unknown types still get a text message, but it keeps the requested msgType.
		if (ret == null) {
			ret = new MessageForText();
			ret.msgType = msgType;
		}

		return ret;
	}

	/**
	 * 克隆一条消息，时间以现在为准
	 * 
	 * @param source
	 *            要克隆的消息
	 * @return 克隆的消息
	 */
	public static MessageRecord cloneAsSent(MessageRecord source) {
		// The cast holds for every type, since createRecord only returns MessageForText or
		// MessageForPtt, both ChatMessage subclasses.
		ChatMessage dest = (ChatMessage) createRecord(source.msgType);
		dest.msgType = source.msgType;

		// Passing uniseq 0 makes init generate a new key, and the time comes from now, so the copy
		// gets its own identity.
		dest.init(source.srcheadpic, source.srcroleidL, source.destidL, source.srcrolename,
				source.destrolename, source.content, source.type,
				currentTimestamp(), source.srcgender, source.srccountry, 0,
				2);

		// The fileId array is shared with the source, not copied.
		dest.fileId = source.fileId;
		dest.filePath = source.filePath;
		dest.fileName = source.fileName;
		dest.playTime = source.playTime;
		dest.sendingStatus = 2;

		return dest;
	}

	private static MessageRecord createRecordForType(int type) {
		MessageRecord r = null;
		// Only -1000 and -2000 map to a class; any other type returns null.
		switch (type) {
		case -1000:
			r = new MessageForText();
			break;

		case -2000:
			r = new MessageForPtt();
			break;
		}

		if (r != null) {
			r.msgType = type;
		}
		return r;
	}
}
