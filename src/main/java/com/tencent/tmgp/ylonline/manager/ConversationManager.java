/*
 * Keeps one summary per chat partner or group for the current role, ordered newest first.
 * loadConversations reads the last message and unread count of every stored message table and
 * sorts them by time. After that, update moves or adds a single entry in memory for each new
 * message, and markAsRead clears a count both in the list and in storage. The list is built only
 * on first use and is dropped by reload. Methods that touch the list hold the instance's lock.
 */
package com.tencent.tmgp.ylonline.manager;

import android.database.Cursor;

import com.tencent.tmgp.ylonline.data.ChatMessage;
import com.tencent.tmgp.ylonline.data.ConversationInfo;
import com.tencent.tmgp.ylonline.data.DataCenter;
import com.tencent.tmgp.ylonline.data.FriendCard;
import com.tencent.tmgp.ylonline.data.MessageRecord;
import com.tencent.tmgp.ylonline.db.DataManager;
import com.tencent.tmgp.ylonline.persistence.PersistenceSession;
import com.tencent.tmgp.ylonline.utils.IdFormatter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The conversations of the current role, newest first: one per peer, with its last message and
 * the count of unread messages from it. The list is built from the stored message tables and
 * then kept current by update().
 */
public class ConversationManager {
	private static ConversationManager instance;
	private List<ConversationInfo> conversations;

	/**
	 * One instance per start of the application.
	 */
	public static synchronized ConversationManager getInstance() {
		if (instance == null) {
			instance = new ConversationManager();
		}
		return instance;
	}

	/**
	 * Builds the list afresh from the role's message tables.
	 */
	public List<ConversationInfo> loadConversations() {
		List<ConversationInfo> list = new ArrayList<ConversationInfo>();
		List<Long> times = new ArrayList<Long>();
		// Without a role id there are no tables to read, and the list comes back empty.
		String self = DataCenter.getInstance().createRoleCard().roleId;
		if (self != null) {
			// Queued writes are run first, so messages just received are counted.
			DataManager.getInstance().processQueue();
			PersistenceSession session = DataManager.getInstance().getSession();
			Cursor tables = session.rawQuery("select name from sqlite_master where type='table' and name like 'mr_%'", null);
			while (tables.moveToNext()) {
				String table = tables.getString(0);
				// The subquery counts unread rows not sent by this role, and that count comes back
				// as an extra "unread" column on the newest row.
				Cursor cursor = session.rawQuery("select *, (select count(*) from " + table + " where isread=0 and srcroleid<>?) as unread from "
						+ table + " order by time desc limit 1", new String[]{self});
				if (cursor.moveToFirst()) {
					MessageRecord last = (MessageRecord) session.readEntity(ChatMessage.class, table, cursor);
					ConversationInfo info = fill(new ConversationInfo(), last, last.isSend());
					info.unReadCount = cursor.getInt(cursor.getColumnIndex("unread"));
					int i = 0;
					// Insertion by time, newest first. With times [50, 30] and last.time 40, the
					// loop stops at i=1, giving [50, 40, 30]. An equal time goes after the entries
					// that already have it.
					while (i < times.size() && times.get(i) > last.time) {
						i++;
					}
					times.add(i, last.time);
					list.add(i, info);
				}
				cursor.close();
			}
			tables.close();
		}
		// The list is copy-on-write, so update can remove entries while it is iterating over them.
		return new CopyOnWriteArrayList<ConversationInfo>(list);
	}

	private ConversationInfo fill(ConversationInfo info, MessageRecord mr, boolean isSend) {
		// Only a friend chat received from the peer names the peer as source. For sent messages
		// and for group chats the conversation is keyed by destid.
		boolean fromPeer = mr.type == 1 && !isSend;
		info.type = mr.type;
		info.uin = fromPeer ? mr.srcroleid : mr.destid;
		info.uinL = fromPeer ? mr.srcroleidL : mr.destidL;
		info.nickName = fromPeer ? mr.srcrolename : mr.destrolename;
		info.lastMsg = mr.content;
		info.msgType = mr.msgType;
		// Friend cards are looked up only for type 1 chats, and they supply the head, gender and
		// online state.
		FriendCard friend = mr.type == 1 ? DataCenter.getInstance().getFriend(info.uin) : null;
		if (friend != null) {
			info.headID = friend.faceid;
			info.gender = friend.gender;
			info.onlinestatus = friend.gameOnline;
		} else if (fromPeer) {
			info.headID = mr.srcheadpic;
			info.gender = mr.srcgender;
		}
		return info;
	}

	/**
	 * The current list, built on first use.
	 */
	public synchronized List<ConversationInfo> getConversations() {
		if (conversations == null) {
			conversations = loadConversations();
		}
		return conversations;
	}

	public synchronized void setConversations(List<ConversationInfo> list) {
		conversations = list;
	}

	/**
	 * Drops the current list; the next use builds it again.
	 */
	public synchronized void reload(boolean b) {
		conversations = null;
	}

	/**
	 * Moves the message's conversation to the top with the message as its last; an unread message
	 * from the peer adds one to its count.
	 */
	public synchronized void update(MessageRecord mr, boolean b, boolean isSend) {
		if (conversations == null) {
			// The stored messages, this one among them, make the list
			getConversations();
			return;
		}
		ConversationInfo info = fill(new ConversationInfo(), mr, isSend);
		// Iterating the copy-on-write list walks a snapshot, so removing c does not end the loop
		// early.
		for (ConversationInfo c : conversations) {
			if (c.type == info.type && c.uinL == info.uinL) {
				// The unread count carries over from the old entry before the new one replaces it.
				info.unReadCount = c.unReadCount;
				conversations.remove(c);
			}
		}
		// Only a received message still marked unread adds one. For example, a count of 2 becomes
		// 3.
		if (!isSend && mr.isread == 0) {
			info.unReadCount++;
		}
		conversations.add(0, info);
	}

	/**
	 * Marks the conversation read, here and in the stored messages.
	 */
	public synchronized void markAsRead(long uin, int type) {
		for (ConversationInfo c : getConversations()) {
			if (c.uinL == uin && c.type == type) {
				c.unReadCount = 0;
			}
		}
		// The id goes to storage as the string IdFormatter gives.
		DataCenter.getInstance().setMessageRead(IdFormatter.format(uin), type);
	}

	/**
	 * Whether any conversation has unread messages.
	 */
	public synchronized boolean hasUnread() {
		for (ConversationInfo c : getConversations()) {
			if (c.unReadCount > 0) {
				return true;
			}
		}
		return false;
	}
}
