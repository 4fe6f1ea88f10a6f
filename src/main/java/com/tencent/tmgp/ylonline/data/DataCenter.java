/*
 * Caches the current account and, once first asked for, the role bound to it with that role's
 * friend list, family and faction, so callers read them from memory and persist changes when they
 * choose. Reads that go to the role's database pass through db(), which first runs DataManager's
 * queued writes. Friend, family and faction writes are queued, while the role card is saved
 * straight through DBUtils. Changing account or role goes through setRole, which closes the open
 * database and session and drops every cached piece, so the next getter loads again from the role
 * now bound.
 */
package com.tencent.tmgp.ylonline.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.text.TextUtils;

import com.tencent.tmassistantbase.util.MD5;
import com.tencent.tmgp.ylonline.app.BaseApplication;
import com.tencent.tmgp.ylonline.app.message.MessageCache;
import com.tencent.tmgp.ylonline.db.AccountsDBUtils;
import com.tencent.tmgp.ylonline.db.DBUtils;
import com.tencent.tmgp.ylonline.db.DataManager;
import com.tencent.tmgp.ylonline.persistence.BaseEntity;
import com.tencent.tmgp.ylonline.persistence.PersistenceSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The signed-in account and its bound role with the role's friends, family and faction. The
 * account is stored by AccountsDBUtils, and the openid signed in is kept in preferences so the
 * next start reads the account back. The role is read from its own database (DBUtils) on first
 * use; writes to it go through DataManager's queue. Handlers call in from the network thread and
 * screens from the UI thread, so every method holds the instance's lock.
 */
public class DataCenter {
	private static DataCenter instance;
	/**
	 * Taken when the instance is built, so the application context must exist before the first
	 * getInstance call.
	 */
	private final Context context = BaseApplication.getAppContext();
	private final AccountsDBUtils accounts = new AccountsDBUtils();
	private AccountCard account;
	private DBUtils db;
	private RoleCard role;
	private List<FriendCard> friends;
	private FamilyCard family;
	private FactionCard faction;
	/**
	 * Set from the account in readAccount; otherwise only setBindRoleState changes it.
	 */
	private boolean bindingRole;
	/**
	 * Both speak times live only in memory: they start at zero each run and nothing here stores
	 * them.
	 */
	private long familySvrSpeakTime;
	private long factionSvrSpeakTime;

	/**
	 * One instance per start of the application.
	 */
	public static synchronized DataCenter getInstance() {
		if (instance == null) {
			instance = new DataCenter();
		}
		return instance;
	}

	private DataCenter() {
		// Loads the account before any getter can run.
		readAccount();
	}

	private SharedPreferences prefs() {
		return context.getSharedPreferences("account", Context.MODE_PRIVATE);
	}

	/**
	 * The account of the openid signed in becomes current (a blank card without one). A role bound
	 * to it counts as bound until the connection says otherwise.
	 */
	private void readAccount() {
		String openid = prefs().getString("openid", null);
		// No openid is stored before the first sign-in or after switchAccount(null), and both
		// cases give a blank card.
		account = openid == null ? new AccountCard() : accounts.getAccount(openid);
		bindingRole = !TextUtils.isEmpty(account.roleid);
	}

	public synchronized AccountCard getAccountCard() {
		return account;
	}

	/**
	 * Signs openid in, or out for null; the next start reads the same account back.
	 */
	public synchronized void switchAccount(String openid) {
		// commit() writes at once, and readAccount below reads back the value just stored.
		prefs().edit().putString("openid", openid).commit();
		// Must come before readAccount: it closes the old role's database and clears the caches,
		// and the null role makes createRoleCard read the new account's bound role on next use.
		setRole(null);
		readAccount();
	}

	public synchronized void updateAccountCard2DB() {
		accounts.saveAccount(account);
	}

	public synchronized void unbindRoleOfAccountCard2DB() {
		// Both forms of the id are cleared; the role held in memory stays until clearRole or
		// switchAccount.
		account.roleid = null;
		account.roleidL = 0;
		updateAccountCard2DB();
	}

	/**
	 * A null card is read again from the account's bound role on next use.
	 */
	private void setRole(RoleCard card) {
		if (db != null) {
			db.getHelper().close();
		}
		DataManager.getInstance().getSession().close();
		// Cached messages belong to the role being dropped.
		MessageCache.getInstance().getListMap().clear();
		db = null;
		// A null card is read again on next use, while a blank one is kept as it is.
		role = card;
		friends = null;
		family = null;
		faction = null;
	}

	/**
	 * Never null: the bound role as stored, or a blank card.
	 */
	public synchronized RoleCard createRoleCard() {
		if (role == null) {
			String roleId = account.roleid;
			role = new RoleCard();
			// With no bound role the blank card is kept and db stays null, so db() returns null
			// and the message and search methods give null or empty results.
			if (!TextUtils.isEmpty(roleId)) {
				db = new DBUtils(roleId);
				role = db.getRoleCard();
				friends = db.getFriendList();
				family = db.getFamilyCard();
				// A stored card whose id is null means no family; keeping null lets createFamily
				// make a fresh one.
				family = family.familyid != null ? family : null;
				faction = db.getFactionCard();
				faction = faction.factionid != null ? faction : null;
			}
		}
		return role;
	}

	public synchronized void clearRole() {
		// Being non-null, the blank card is returned by createRoleCard without reading the
		// database, until switchAccount sets the role to null again.
		setRole(new RoleCard());
	}

	/**
	 * Saves the role card in its role's database. When another role was bound before, its family
	 * and faction go: the server sends the new role's.
	 */
	public synchronized void updateRoleCard2DB() {
		// The first save opens the database file for role.roleId.
		if (db == null) {
			db = new DBUtils(role.roleId);
		} else if (!MD5.toMD5(role.roleId).equals(DBUtils.dbFileName)) {
			db.switchUser(role.roleId);
			family = null;
			faction = null;
		}
		db.saveRoleCard(role);
	}

	/**
	 * The role's database with every queued write done, or null without a role.
	 */
	private DBUtils db() {
		createRoleCard();
		// Runs every queued write before the caller reads, so reads see friends or messages queued
		// just before.
		DataManager.getInstance().processQueue();
		return db;
	}

	/**
	 * Replaces all rows of blank's table with entity, or empties it for null.
	 */
	private void replaceAll(BaseEntity blank, BaseEntity entity) {
		// The clear is queued before the insert, and processQueue runs them in that order, so the
		// table ends with just the new row.
		DataManager.getInstance().update(blank, null, null, 5);
		if (entity != null) {
			DataManager.getInstance().update(entity, 3, false);
		}
	}

	public synchronized List<FriendCard> getFriends() {
		createRoleCard();
		return friends;
	}

	public synchronized FriendCard getFriend(String id) {
		if (getFriends() != null) {
			for (FriendCard f : friends) {
				// The first card whose ullRoleId matches is returned.
				if (f.ullRoleId.equals(id)) {
					return f;
				}
			}
		}
		return null;
	}

	public synchronized List<FriendCard> createFriendCardList() {
		if (getFriends() == null) {
			friends = new ArrayList<FriendCard>();
		}
		return friends;
	}

	public synchronized void addFriend(FriendCard card) {
		// Any card with the same ullRoleId is dropped first, so adding again replaces the card
		// instead of duplicating it.
		createFriendCardList().remove(getFriend(card.ullRoleId));
		friends.add(card);
		DataManager.getInstance().update(card, 3, false);
	}

	public synchronized void delFriend(String id) {
		createFriendCardList().remove(getFriend(id));
		// Deletes every stored row with that ullRoleId through the queue; the list in memory has
		// already lost it.
		DataManager.getInstance().update(new FriendCard(), "ullRoleId=?", new String[]{id}, 5);
	}

	public synchronized void updateFriends2DB() {
		replaceAll(new FriendCard(), null);
		// friends must not be null here; each card is queued after the table clear, so the stored
		// rows match the list.
		for (FriendCard f : friends) {
			DataManager.getInstance().update(f, 3, false);
		}
	}

	public synchronized List getSearchFriends(String name) {
		// db() runs the queue first, so friends just added are found.
		return db() == null ? null : db.findFriendsByName(name);
	}

	public synchronized FamilyCard getFamily() {
		createRoleCard();
		return family;
	}

	public synchronized FamilyCard createFamily() {
		if (getFamily() == null) {
			family = new FamilyCard();
		}
		return family;
	}

	public synchronized void delFamily() {
		// Loading the role first keeps a later first load from bringing the stored family back
		// over this null; the change is stored only by updateFamily2DB.
		createRoleCard();
		family = null;
	}

	public synchronized void updateFamily2DB() {
		// A null family empties the stored table.
		replaceAll(new FamilyCard(), getFamily());
	}

	public synchronized FactionCard getFaction() {
		createRoleCard();
		return faction;
	}

	public synchronized FactionCard createFaction() {
		if (getFaction() == null) {
			faction = new FactionCard();
		}
		return faction;
	}

	public synchronized void delFaction() {
		// As in delFamily, the role is loaded first so the null is not overwritten by a later
		// load.
		createRoleCard();
		faction = null;
	}

	public synchronized void updateFaction2DB() {
		replaceAll(new FactionCard(), getFaction());
	}

	public synchronized boolean isBindingRole() {
		return bindingRole;
	}

	public synchronized void setBindRoleState(boolean binding) {
		bindingRole = binding;
	}

	public synchronized long getFamilySvrSpeakTime() {
		return familySvrSpeakTime;
	}

	public synchronized void setFamilySvrSpeakTime(long time) {
		familySvrSpeakTime = time;
	}

	public synchronized long getFactionSvrSpeakTime() {
		return factionSvrSpeakTime;
	}

	public synchronized void setFactionSvrSpeakTime(long time) {
		factionSvrSpeakTime = time;
	}

	/**
	 * Up to count stored messages with peer older than before (microseconds), oldest first; null
	 * when there are none yet.
	 */
	public synchronized List getMsgList(String peer, int type, int count, long before) {
		String table = MessageRecord.getTableName(peer, type);
		// Without a role there is no database, and a peer's table exists only once a message with
		// it has been stored.
		if (db() == null || !DataManager.getInstance().getSession().hasTable(table)) {
			return null;
		}
		PersistenceSession session = DataManager.getInstance().getSession();
		List list = new ArrayList();
		// For stored times 10, 20, 30, 40 with before=35 and count=2, the query gives 30 then 20.
		Cursor cursor = session.rawQuery("select * from " + table + " where time<? order by time desc limit ?",
				new String[]{String.valueOf(before), String.valueOf(count)});
		while (cursor.moveToNext()) {
			// Inserting each row at index 0 turns the newest-first order into oldest first: the
			// example above returns [20, 30].
			list.add(0, session.readEntity(ChatMessage.class, table, cursor));
		}
		cursor.close();
		return list;
	}

	public synchronized void setMessageRead(String peer, int type) {
		if (db() != null) {
			db.markMessagesRead(peer, type);
		}
	}

	/**
	 * Messages containing text: "friend" holds one list per friend with a match, "family" and
	 * "faction" the matches of the role's groups (null for none).
	 */
	public synchronized Map getSearchMsgList(String text) {
		Map map = new HashMap();
		List friendLists = new ArrayList();
		if (db() != null) {
			for (FriendCard f : createFriendCardList()) {
				// Type 1 is the friend chat; lists that come back null are left out.
				List list = db.searchMessages(text, f.ullRoleId, 1, 0, 0L);
				if (list != null) {
					friendLists.add(list);
				}
			}
			// Family and faction matches are looked up only while the role card says it belongs to
			// one.
			if (role.hasFamily()) {
				map.put("family", db.searchMessages(text, role.familyId, 2, 0, 0L));
			}
			if (role.hasFaction()) {
				map.put("faction", db.searchMessages(text, role.factionId, 3, 0, 0L));
			}
		}
		// "friend" is always present, as an empty list when there is no role database.
		map.put("friend", friendLists);
		return map;
	}
}
