/*
 * Runs the data layer end to end. A test signs in, lets GameServer push friends, members or chat,
 * and waits until DataCenter shows the change. It then calls restart and checks what the new start
 * reads back. restart flushes queued writes first, so what is asserted afterwards was written and
 * not only held in memory. names turns friends, members and messages into strings, so lists
 * compare by name and order.
 */
package com.tencent.tmgp.ylonline.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.tencent.tmassistantbase.util.MD5;
import com.tencent.tmgp.ylonline.R;
import com.tencent.tmgp.ylonline.app.BaseApplicationImpl;
import com.tencent.tmgp.ylonline.app.message.MessageFacade;
import com.tencent.tmgp.ylonline.db.DataManager;
import com.tencent.tmgp.ylonline.manager.ConversationManager;
import com.tencent.tmgp.ylonline.support.AppHost;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.GameServer;

/** The jobs of the data layer, from a signed-in app through its handlers, read back after a restart. */
@RunWith(RobolectricTestRunner.class)
public class DataStoreTest {
	static final long ROLE = AppHost.ROLE;

	/** A new start of the app over the same files: queued writes land, the per-start singletons go. */
	static DataCenter restart() {
		// Without this flush, writes still queued would go with the old singletons and the
		// read-back would miss them.
		DataManager.getInstance().processQueue();
		AppHost.newStart();
		return DataCenter.getInstance();
	}

	static List<String> names(List<?> list) {
		List<String> names = new ArrayList<>();
		// Anything that is not a friend or member card is cast to MessageRecord, so another type
		// throws ClassCastException.
		for (Object o : list)
			names.add(o instanceof FriendCard ? ((FriendCard) o).roleName
					: o instanceof FamilyCard.MemberCard ? ((FamilyCard.MemberCard) o).roleName
					: o instanceof FactionCard.MemberCard ? ((FactionCard.MemberCard) o).roleName
					: ((MessageRecord) o).content);
		return names;
	}

	static Object last(List<?> list) {
		// An empty list throws IndexOutOfBoundsException.
		return list.get(list.size() - 1);
	}

	@Test
	public void theSignedInAccountIsReadBackOnTheNextStart() {
		AppHost.signIn();
		DataCenter data = restart();
		AccountCard a = data.getAccountCard();
		assertEquals("openid001", a.openid);
		assertEquals("278451963", a.qq);
		// The role id reads back both as the string and as the long.
		assertEquals("1000001", a.roleid);
		assertEquals(ROLE, a.roleidL);
		assertEquals("电信一区", a.region);
		assertEquals("青龙", a.server);
		assertEquals("localhost:17001", a.serverUrl);
		assertEquals("清风徐来", a.qqNickName);
		assertEquals(GameServer.get().headPicUrl("openid001"), a.headPicUrl);
		assertTrue(BaseApplicationImpl.getInstance().isLoggedIn());
		assertEquals("剑舞青锋", data.createRoleCard().roleName);
	}

	@Test
	public void theRolesCardFriendsFamilyAndFactionAreStoredAndFollowPushes() {
		AppHost host = AppHost.signIn();
		// Waiting for the initial family and faction makes the pushes below apply to data already
		// loaded.
		host.until(() -> DataCenter.getInstance().getFamily() != null && DataCenter.getInstance().getFaction() != null);
		GameServer server = GameServer.get();
		server.addFriend(ROLE, 1000005);
		server.removeFriend(ROLE, 1000004);
		server.join(2, 501, 1000006);
		server.leave(3, 1000004);
		// All four pushes must have landed: faction at 2 members, family at 4, and friend 1000004
		// gone.
		host.until(() -> DataCenter.getInstance().getFaction().memberList.size() == 2
				&& DataCenter.getInstance().getFamily().memberList.size() == 4
				&& DataCenter.getInstance().getFriend("1000004") == null);
		DataCenter data = restart();
		RoleCard role = data.createRoleCard();
		assertEquals("剑舞青锋", role.roleName);
		assertEquals(45, role.level);
		assertEquals("501", role.familyId);
		assertEquals("601", role.factionId);
		assertEquals(List.of("铁血丹心", "踏雪无痕"), names(data.getFriends()));
		assertEquals("听雨轩", data.getFamily().familyname);
		assertEquals(List.of("剑舞青锋", "铁血丹心", "踏雪无痕", "醉卧沙场"), names(data.getFamily().memberList));
		assertEquals("天策府", data.getFaction().factionname);
		assertEquals(List.of("剑舞青锋", "踏雪无痕"), names(data.getFaction().memberList));
	}

	@Test
	public void chatMessagesAreStoredPerPeerAndReadBackInPagesWithTheConversationList() {
		AppHost host = AppHost.signIn();
		GameServer.get().say(1000003, 1, ROLE, "一");
		GameServer.get().say(1000003, 1, ROLE, "二");
		GameServer.get().say(1000004, 1, ROLE, "三");
		// 1000004's message is the last of the three, so once its list exists the others are in
		// too.
		host.until(() -> DataCenter.getInstance().getMsgList("1000004", 1, 9, Long.MAX_VALUE) != null);
		MessageFacade facade = BaseApplicationImpl.getInstance().getMessageFacade();
		facade.setPeer("1000003", 1);
		RoleCard role = DataCenter.getInstance().createRoleCard();
		MessageRecord sent = MessageFactory.createRecord(-1000);
		sent.init(role.faceId, role.roleIdL, 1000003, role.roleName, "铁血丹心", "四", 1,
				MessageFactory.currentTimestamp(), role.shGender, role.countryId, 0L, 2);
		facade.sendWithCallback(sent, null);
		// Waits until the sent record at the list's tail reaches sendingStatus 1.
		host.until(() -> ((MessageRecord) last(DataCenter.getInstance().getMsgList("1000003", 1, 9, Long.MAX_VALUE))).sendingStatus == 1);
		DataCenter data = restart();
		List<?> page = data.getMsgList("1000003", 1, 2, Long.MAX_VALUE);
		// A page of 2 before Long.MAX_VALUE gives the two newest, "二" and "四", oldest first;
		// passing the time of "二" then gives the older "一".
		assertEquals(List.of("二", "四"), names(page));
		assertEquals(List.of("一"), names(data.getMsgList("1000003", 1, 2, ((MessageRecord) page.get(0)).time)));
		ConversationInfo top = ConversationManager.getInstance().getConversations().get(0);
		assertEquals("四", top.lastMsg);
		// The two received messages count as unread; the role's own "四" does not.
		assertEquals(2, top.unReadCount);
		assertEquals("铁血丹心", top.nickName);
		ConversationManager.getInstance().markAsRead(1000003, 1);
		restart();
		List<ConversationInfo> list = ConversationManager.getInstance().getConversations();
		assertEquals(1000004, list.get(1).uinL);
		// After markAsRead and another restart, 1000003 stays first with 0 unread while 1000004
		// keeps its 1.
		assertEquals(List.of(0, 1), List.of(list.get(0).unReadCount, list.get(1).unReadCount));
	}

	@Test
	public void searchesFindRecordsByTextAndFriendsByName() {
		AppHost host = AppHost.signIn();
		GameServer.get().say(1000003, 1, ROLE, "明天国战");
		GameServer.get().say(1000004, 1, ROLE, "好的");
		GameServer.get().say(1000005, 2, 0, "国战集合");
		// The family message is sent last, so its list being there means all three are stored.
		host.until(() -> DataCenter.getInstance().getMsgList("501", 2, 9, Long.MAX_VALUE) != null);
		DataCenter data = restart();
		Map<?, ?> found = data.getSearchMsgList("国战");
		List<?> friendLists = (List<?>) found.get("friend");
		// Friend hits come as one list per peer, and only 1000003's message holds the text; no
		// faction message does, so that key is null.
		assertEquals(1, friendLists.size());
		assertEquals(List.of("明天国战"), names((List<?>) friendLists.get(0)));
		assertEquals(List.of("国战集合"), names((List<?>) found.get("family")));
		assertNull(found.get("faction"));
		assertEquals(List.of("落霞孤鹜"), names(data.getSearchFriends("孤")));
	}

	@Test
	public void unbindingDeletesTheRolesDatabaseAndLoggingOutClearsTheAccount() {
		AppHost host = AppHost.signIn();
		host.click("我");
		// Each role's database file is named by the MD5 of its role id.
		File file = BaseApplicationImpl.getAppContext().getDatabasePath(MD5.toMD5("1000001") + ".db");
		assertTrue(file.exists());
		host.current().findViewById(R.id.login_game_out_btn).performClick();
		host.step();
		// Unbinding deletes the role's file and clears the role id.
		assertFalse(file.exists());
		assertNull(DataCenter.getInstance().getAccountCard().roleid);
		host.click("注销");
		DataCenter data = restart();
		assertNull(data.getAccountCard().openid);
		assertFalse(BaseApplicationImpl.getInstance().isLoggedIn());
		host.step();
		// A step after the new start does not bring the deleted file back.
		assertFalse(file.exists());
	}
}
