/*
 * Tests data-layer rules one piece at a time: the persistence session's field mapping, DBUtils
 * message search, ConversationManager ordering and unread counts, and two sign-in flows that end a
 * family and a faction. A new start runs before every test. write stores an entity through the
 * shared session, and message builds chat records with fixed sender names so a search can match on
 * them.
 */
package com.tencent.tmgp.ylonline.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import com.tencent.tmgp.ylonline.db.DBUtils;
import com.tencent.tmgp.ylonline.db.DataManager;
import com.tencent.tmgp.ylonline.manager.ConversationManager;
import com.tencent.tmgp.ylonline.persistence.BaseEntity;
import com.tencent.tmgp.ylonline.persistence.Column;
import com.tencent.tmgp.ylonline.persistence.PersistenceSession;
import com.tencent.tmgp.ylonline.persistence.TableSqlBuilder;
import com.tencent.tmgp.ylonline.support.AppHost;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.Objects;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.GameServer;

/** The rules under the data jobs: the ORM's fields, search matching, the conversation list's order and counts. */
@RunWith(RobolectricTestRunner.class)
public class DataRulesTest {
	/** Each test is a new start of the app. */
	@Before
	public void newStart() {
		// The new start gives each test empty per-start state, which is why the conversation list
		// starts empty.
		AppHost.newStart();
	}

	static void write(BaseEntity e, String table) {
		// Stores the entity's own column values in the named table through the shared session.
		DataManager.getInstance().getSession().write(e, table, TableSqlBuilder.values(e), null, null, 3);
	}

	static MessageRecord message(long src, long dest, String content, long time, int isread) {
		MessageRecord m = MessageFactory.createRecord(-1000);
		// Every record gets sender name 甲, which is why a search for it finds all five records.
		m.init(0, src, dest, "甲", "乙", content, 1, time, 0, 0, 0L, 1);
		m.isread = isread;
		return m;
	}

	@Test
	public void everyStoredFieldIsReadBackAndMemoryOnlyFieldsAreNot() throws Exception {
		new DBUtils("orm");
		PersistenceSession session = DataManager.getInstance().getSession();
		for (BaseEntity e : new BaseEntity[] {new RoleCard(), new FriendCard(), new FamilyCard(), new FactionCard(), new MessageForPtt()}) {
			// A fresh instance holds the defaults that fields which are not stored must come back
			// with.
			BaseEntity blank = e.getClass().getDeclaredConstructor().newInstance();
			// n counts every field, skipped ones too, so each set value is distinct: a long at n =
			// 3 holds 3L << 40, past int range, and a float holds n + 0.5, so truncation or a lost
			// fraction shows.
			int n = 1;
			for (Field f : e.getClass().getFields()) {
				Class<?> t = f.getType();
				// Static, List and CharSequence fields are left alone; a boolean is flipped and
				// any other type gets a one-byte array.
				if (!Modifier.isStatic(f.getModifiers()) && t != List.class && t != CharSequence.class)
					f.set(e, t == String.class ? "s" + n : t == long.class ? (long) n << 40 : t == int.class ? n
							: t == float.class ? n + 0.5f : t == boolean.class ? !f.getBoolean(e) : new byte[] {(byte) n});
				n++;
			}
			// Set after the loop so n does not overwrite it; the read-back must still be the same
			// class.
			if (e instanceof MessageRecord)
				((MessageRecord) e).msgType = -2000;
			String table = e instanceof MessageRecord ? "mr_1_7" : e.getTableName();
			write(e, table);
			Cursor c = session.rawQuery("select * from " + table, null);
			c.moveToFirst();
			BaseEntity back = session.readEntity(e.getClass(), table, c);
			c.close();
			assertEquals(e.getClass(), back.getClass());
			for (Field f : e.getClass().getFields()) {
				// A field counts as stored when it has no @Column annotation and is declared in a
				// class the table's class extends or is; any other field must read back as the
				// blank's default.
				boolean stored = !f.isAnnotationPresent(Column.class) && f.getDeclaringClass().isAssignableFrom(e.getClassForTable());
				Object want = stored ? f.get(e) : f.get(blank);
				// deepEquals compares byte arrays by content; the message names the failing class
				// and field.
				assertTrue(e.getClass().getSimpleName() + "." + f.getName(), Objects.deepEquals(want, f.get(back)));
			}
		}
	}

	@Test
	public void searchingForIPassesOverFaceTagsAndOtherTextsMatchAnywhere() {
		DBUtils db = new DBUtils("search");
		String[] texts = {"<i/img12>", "hi<i/img3>", "<i/img1> nice day", "好<i/img5>i", "明天见"};
		for (int i = 0; i < texts.length; i++)
			write(message(7, 8, texts[i], 1000 + i, 1), "mr_1_7");
		// "i" matches only outside face tags: "hi", "nice" and the trailing i match, while
		// "<i/img12>" alone does not.
		List<?> found = db.searchMessages("i", "7", 1, 0, 0L);
		assertEquals(List.of("hi<i/img3>", "<i/img1> nice day", "好<i/img5>i"), DataStoreTest.names(found));
		// Other text matches inside tags: "img" finds the four texts holding a tag, and 甲 finds
		// all five by sender name.
		assertEquals(4, db.searchMessages("img", "7", 1, 0, 0L).size());
		assertEquals(5, db.searchMessages("甲", "7", 1, 0, 0L).size());
		// No match gives null, not an empty list.
		assertNull(db.searchMessages("后天", "7", 1, 0, 0L));
	}

	@Test
	public void aConversationMovesToTheTopAndCountsOnlyUnreadReceivedMessages() {
		ConversationManager cm = ConversationManager.getInstance();
		assertTrue(cm.getConversations().isEmpty());
		// Trace: peer 3 gets unread "a" and peer 4 gets unread "b". Then "c" goes from 1 to 3 with
		// the last flag true, and "d" arrives from 3 already read. Peer 3 moves back to the top
		// with last message "d" and one unread message, "a".
		cm.update(message(3, 1, "a", 1, 0), false, false);
		cm.update(message(4, 1, "b", 2, 0), false, false);
		cm.update(message(1, 3, "c", 3, 0), false, true);
		cm.update(message(3, 1, "d", 4, 1), false, false);
		ConversationInfo top = cm.getConversations().get(0);
		assertEquals(2, cm.getConversations().size());
		assertEquals("d", top.lastMsg);
		assertEquals(3, top.uinL);
		assertEquals(1, top.unReadCount);
		cm.markAsRead(3, 1);
		cm.markAsRead(4, 1);
		assertEquals(0, top.unReadCount);
		assertFalse(cm.hasUnread());
	}

	@Test
	public void leavingTheFamilyAndADisbandedFactionAreGoneFromTheStore() {
		AppHost host = AppHost.signIn();
		host.until(() -> DataCenter.getInstance().getFamily() != null && DataCenter.getInstance().getFaction() != null);
		GameServer.get().leave(2, AppHost.ROLE);
		GameServer.get().disband(3, 601);
		// The wait is in memory; restart then flushes the queue, so the nulls read after it show
		// the deletions were written.
		host.until(() -> DataCenter.getInstance().getFamily() == null && DataCenter.getInstance().getFaction() == null);
		DataCenter data = DataStoreTest.restart();
		assertNull(data.getFamily());
		assertNull(data.getFaction());
	}

	@Test
	public void anotherBoundRoleKeepsNoneOfTheLastRolesFamilyAndFaction() {
		AppHost host = AppHost.signIn();
		host.until(() -> DataCenter.getInstance().getFamily() != null && DataCenter.getInstance().getFaction() != null);
		host.click("更换角色");
		host.until(() -> host.shows("月下听箫"));
		host.click("月下听箫");
		host.click("立即绑定");
		// Waits until the bound role is 1000002, after which the previous role's family and
		// faction must be gone.
		host.until(() -> DataCenter.getInstance().createRoleCard().roleIdL == 1000002L);
		assertNull(DataCenter.getInstance().getFamily());
		assertNull(DataCenter.getInstance().getFaction());
	}
}
