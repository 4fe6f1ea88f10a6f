/*
 * Drives the chat screen's two searches through the app host against GameServer: a record search
 * over chat history and a friend search by name. Each test first signs in and opens the chat
 * screen. It then seeds friends and messages on the server and waits until DataCenter holds the
 * data the search reads. After that it types into the search field and checks which rows, colours
 * and empty-result texts appear. Tapping a result must open ChatActivity with the right peer,
 * carried in the "uin" extra that chatPeer reads.
 */
package com.tencent.tmgp.ylonline.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.tmgp.ylonline.R;
import com.tencent.tmgp.ylonline.data.DataCenter;
import com.tencent.tmgp.ylonline.support.AppHost;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.GameServer;

/**
 * Every test starts from openChatScreen, which sets host; the helpers below all read
 * host.current(), so they work only after it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class SearchTest {
	/**
	 * The signed-in role's id, used as sender or receiver in the server calls that seed friends
	 * and messages.
	 */
	static final long ROLE = AppHost.ROLE;
	AppHost host;

	/**
	 * current(FriendsChatActivity.class) checks that the chat screen is in front, so a test fails
	 * early if the navigation went elsewhere.
	 */
	void openChatScreen() {
		host = AppHost.signIn();
		host.click("主页");
		host.click("聊天");
		host.current(FriendsChatActivity.class);
	}

	/**
	 * The step after setText lets the search run before the caller asserts on the results.
	 */
	void type(String text) {
		((TextView) host.current().findViewById(R.id.search_param)).setText(text);
		host.step();
	}

	/**
	 * Reads the peer id from the opened chat's "uin" extra; 0 means the extra was missing.
	 */
	long chatPeer() {
		return host.current(ChatActivity.class).getIntent().getLongExtra("uin", 0);
	}

	/**
	 * Finds the TextView whose whole text equals the given text and returns its colour, for
	 * comparison with color(int).
	 */
	int color(String text) {
		return find(host.current().getWindow().getDecorView(), text).getCurrentTextColor();
	}

	int color(int res) {
		return host.current().getResources().getColor(res);
	}

	/**
	 * Depth-first, in view order, so the first exact match wins; returns null when no view in the
	 * tree has that text.
	 */
	static TextView find(View v, String text) {
		if (v instanceof TextView && ((TextView) v).getText().toString().equals(text))
			return (TextView) v;
		// The instanceof check in the loop condition makes plain views skip the loop, so only
		// groups are searched into.
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			TextView found = find(((ViewGroup) v).getChildAt(i), text);
			if (found != null)
				return found;
		}
		return null;
	}

	@Test
	public void recordSearchShowsMatchesAndOpensTheirChats() {
		openChatScreen();
		GameServer s = GameServer.get();
		s.addFriend(ROLE, 1000006);
		s.addFriend(ROLE, 1000002);
		s.addFriend(ROLE, 1000005);
		// Sending this line from the user's own chat makes it a match under that friend's name, as
		// the "more" page checks later.
		host.click("好友");
		host.until(() -> host.shows("醉卧沙场"));
		host.click("醉卧沙场");
		((TextView) host.current().findViewById(R.id.input)).setText("副本去吗");
		host.click("发送");
		host.back();
		host.click("会话");
		s.say(1000003, 1, ROLE, "副本一");
		s.say(1000003, 1, ROLE, "副本二");
		s.say(1000004, 1, ROLE, "去副本吗");
		s.say(1000006, 1, ROLE, "副本满了");
		s.say(1000002, 1, ROLE, "副本门票");
		s.say(1000005, 1, ROLE, "副本开了");
		// The second argument, 2 or 3 with destination 0, fills the family and faction groups the
		// wait below looks for.
		s.say(1000005, 2, 0, "家族副本");
		s.say(1000005, 3, 0, "门派副本");
		// Five friend groups are expected: 1000003, 1000004, 1000006, 1000002 and 1000005 each
		// have a matching line, and 1000006 also has the user's own.
		host.until(() -> {
			Map m = DataCenter.getInstance().getSearchMsgList("副本");
			return ((List) m.get("friend")).size() == 5 && m.get("family") != null && m.get("faction") != null;
		});

		host.click("搜索");
		type("没有这句");
		assertTrue(host.shows("没有找到相关聊天记录"));
		type("副本");
		assertFalse(host.shows("没有找到相关聊天记录"));
		// online friends first: 铁血丹心, 醉卧沙场, 踏雪无痕, then "more"
		assertTrue(host.shows("2条聊天记录") && host.shows("醉卧沙场") && host.shows("副本开了"));
		// Only three friend groups fit before the "more" row, so 1000004's line is hidden behind
		// it.
		assertTrue(host.shows("查看更多的聊天记录") && !host.shows("去副本吗"));
		assertEquals(4, ((ListView) host.current().findViewById(R.id.search_datalist)).getCount());
		assertTrue(host.shows("家族副本") && host.shows("门派副本"));
		host.click("家族副本");
		// The family result opens a chat of the same type it was sent with, 2.
		assertEquals(2, host.current(ChatActivity.class).getIntent().getIntExtra("uintype", 0));
		host.back();
		host.click("副本开了");
		assertEquals(1000005L, chatPeer());
		host.back();
		host.current(FriendsChatActivity.class);

		host.click("搜索");
		type("副本");
		// 1000003 is the only friend with two matches, so its row reads "2条聊天记录" and opens that
		// friend's own record list.
		host.click("2条聊天记录");
		host.current(SingelFriendRecord.class);
		assertTrue(host.shows("副本一") && host.shows("副本二"));
		host.click("副本一");
		assertEquals(1000003L, chatPeer());
		host.back();
		host.back();

		// every matching friend, the one the user wrote to first under the friend's name; the tapped
		// row counts, not the one inflated last (as when the list is scrolled back to its top)
		ListView list = host.current().findViewById(R.id.search_datalist);
		list.getAdapter().getView(0, null, list);
		host.click("查看更多的聊天记录");
		host.current(MoreFriendsChatRecordsActivity.class);
		assertTrue(host.shows("醉卧沙场") && host.shows("去副本吗") && !host.shows("剑舞青锋"));
		host.click("醉卧沙场");
		assertTrue(host.shows("副本去吗") && host.shows("副本满了"));
		host.click("副本去吗");
		// The user's own message opens the chat with the friend it was sent to, not with the
		// sender.
		assertEquals(1000006L, chatPeer());
		host.back();
		host.back();
		host.back();
		// Cancel leaves the search and returns to the chat screen.
		host.click("取消");
		host.current(FriendsChatActivity.class);
	}

	@Test
	public void friendSearchShowsMatchingFriendsAndOpensTheChat() {
		openChatScreen();
		host.click("好友");
		host.click("搜索");
		host.current(SearchFriendActivity.class);
		type("落");
		// The friend shown in the offline colour.
		assertEquals(color(R.color.offline_grey), color("落霞孤鹜"));
		GameServer.get().removeFriend(AppHost.ROLE, 1000004L); // removed while shown: its row opens nothing
		host.until(() -> DataCenter.getInstance().getFriend("1000004") == null);
		host.click("落霞孤鹜");
		// A tap on the removed friend's row keeps the search screen in front.
		host.current(SearchFriendActivity.class);
		type("丹");
		// The friend shown in the button colour, unlike the offline one above.
		assertEquals(color(R.color.myylon_btn), color("铁血丹心"));
		type("无此人");
		// A name with no match shows the empty text and clears the earlier row.
		assertTrue(host.shows("没有找到相关好友") && !host.shows("铁血丹心"));
		type("丹");
		host.click("铁血丹心");
		// The friend's row opens the chat with 1000003.
		assertEquals(1000003L, chatPeer());
	}
}
