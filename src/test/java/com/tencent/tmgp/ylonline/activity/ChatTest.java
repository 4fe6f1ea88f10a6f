/*
 * Tests the chat screens end to end. Each test signs in through AppHost, reaches
 * FriendsChatActivity from the main grid, makes GameServer push messages, presence, and friend or
 * group changes, then steps the host until the screen reflects them. Helpers find views by id in
 * the current window or by type and text in the view tree, and synthesize touch gestures for
 * pull-to-refresh and the face grid. host must be set by openChatScreen or signIn before any other
 * helper runs.
 */
package com.tencent.tmgp.ylonline.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.tmgp.ylonline.R;
import com.tencent.tmgp.ylonline.activity.aio.ChatMessageSource;
import com.tencent.tmgp.ylonline.activity.aio.emoticon.ClassicEmoticonPanelView;
import com.tencent.tmgp.ylonline.app.BaseApplicationImpl;
import com.tencent.tmgp.ylonline.app.message.MessageCache;
import com.tencent.tmgp.ylonline.app.message.RefreshContext;
import com.tencent.tmgp.ylonline.data.DataCenter;
import com.tencent.tmgp.ylonline.support.AppHost;
import com.tencent.widget.QQViewPager;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

import standin.GameServer;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {
	/**
	 * Role ids in GameServer's world: FRIEND starts online and is listed as "铁血丹心", OFFLINE_FRIEND
	 * starts offline as "落霞孤鹜".
	 */
	static final long FRIEND = 1000003L, OFFLINE_FRIEND = 1000004L;
	AppHost host;

	/** From the main screen's grid to the chat screen; with friends, also to its second page. */
	void openChatScreen(boolean friends) {
		host = AppHost.signIn();
		host.click("主页");
		host.click("聊天");
		host.current(FriendsChatActivity.class);
		if (friends)
			host.click("暂无会话，点击查看好友");
	}

	void open(String peer) {
		// Stepping first lets the list fill before the click looks for the peer's row; the step
		// after lets ChatActivity load its messages.
		host.step();
		host.click(peer);
		host.current(ChatActivity.class);
		host.step();
	}

	/**
	 * The step runs what the send posted, so callers can check the list and toasts right after.
	 */
	void send(String text) {
		((TextView) view(R.id.input)).setText(text);
		view(R.id.send_btn).performClick();
		host.step();
	}

	View view(int id) {
		return host.current().getWindow().findViewById(id);
	}

	/**
	 * Depth-first, parent before children, returning the first match; a null text matches any view
	 * of the type.
	 */
	static <T extends View> T find(View v, Class<T> type, String text) {
		// When text is given, type must be TextView or a subclass, since the match is cast to
		// TextView.
		if (type.isInstance(v) && (text == null || ((TextView) v).getText().toString().equals(text)))
			return type.cast(v);
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			T found = find(((ViewGroup) v).getChildAt(i), type, text);
			if (found != null)
				return found;
		}
		return null;
	}

	TextView row(String text) {
		return find(host.current().getWindow().getDecorView(), TextView.class, text);
	}

	List<GameServer.Speak> speaks() {
		return GameServer.get().speaks();
	}

	/** A finger put down at (x, y0), moved to (x, y1) and lifted. */
	static void touch(View v, float x, float y0, float y1) {
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y0, 0));
		// Five moves 20 ms apart in equal steps; from 10 to 900 they land at 188, 366, 544, 722
		// and 900, with the up at 120 ms.
		for (int i = 1; i <= 5; i++)
			v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, y0 + (y1 - y0) * i / 5, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y1, 0));
	}

	/** Taps a cell of the 7 x 3 face grid. */
	static void tap(View grid, int cell) {
		// Cell 20 is row 2, column 6: x is 6.5 sevenths of the width, y is 2.5 thirds of the
		// height; with y0 equal to y1 the gesture never moves.
		float y = (cell / 7 + 0.5f) * grid.getHeight() / 3;
		touch(grid, (cell % 7 + 0.5f) * grid.getWidth() / 7, y, y);
	}

	@Test
	public void chatScreenLeadsFromNoConversationsToFactionFamilyAndFriendsOnlineFirst() {
		openChatScreen(true);
		List<String> texts = host.texts();
		// The chat screen lists the faction and family by name, with online-over-total member
		// counts.
		assertTrue(texts.toString(), texts.contains("天策府") && texts.contains("听雨轩"));
		assertEquals("(1/3)", ((TextView) view(R.id.faction_member_count)).getText().toString());
		assertEquals("(2/3)", ((TextView) view(R.id.family_member_count)).getText().toString());
		assertTrue(texts.indexOf("铁血丹心") < texts.indexOf("落霞孤鹜"));
		// Swapping the two friends' presence must reorder the list and move both counts.
		GameServer.get().setOnline(OFFLINE_FRIEND, 1, true);
		GameServer.get().setOnline(FRIEND, 1, false);
		host.until(() -> host.texts().indexOf("落霞孤鹜") < host.texts().indexOf("铁血丹心"));
		assertEquals("(2/3)", ((TextView) view(R.id.faction_member_count)).getText().toString());
		assertEquals("(1/3)", ((TextView) view(R.id.family_member_count)).getText().toString());
	}

	@Test
	public void familyChatSyncsItsHistoryAndShowsFaces() {
		openChatScreen(true);
		open("听雨轩");
		host.until(() -> host.shows("今晚国战，大家准时上线！"));
		assertTrue(host.shows("家族"));
		// The face tag in the message renders as exactly one image span.
		assertEquals(1, ((Spanned) row("收到<i/img12>").getText()).getSpans(0, 99, ImageSpan.class).length);
		host.back();
		host.click("会话");
		// Opening the family chat marks it read, so its row loses the unread badge.
		assertEquals(View.INVISIBLE, ((View) row("听雨轩").getParent()).findViewById(R.id.unreadCount).getVisibility());
	}

	@Test
	public void receivedMessagesShowUnreadInTheListReadInTheChatAndNotifyInBackground() {
		openChatScreen(false);
		GameServer.get().say(FRIEND, 1, AppHost.ROLE, "在吗");
		host.until(() -> host.shows("在吗"));
		assertEquals(View.VISIBLE, ((View) row("铁血丹心").getParent()).findViewById(R.id.unreadCount).getVisibility());
		open("铁血丹心");
		assertTrue(host.shows("在吗") && host.shows("手机在线"));
		GameServer.get().say(FRIEND, 1, AppHost.ROLE, "第二句");
		host.until(() -> host.shows("第二句"));
		host.back();
		host.step();
		assertEquals(View.INVISIBLE, ((View) row("铁血丹心").getParent()).findViewById(R.id.unreadCount).getVisibility());
		NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
		// Nothing is notified while the app is in the foreground.
		assertNull(shadowOf(notifications).getNotification(119));
		ShadowInstrumentation.getInstrumentation().callActivityOnPause(host.current()); // the user leaves the app
		GameServer.get().say(FRIEND, 1, AppHost.ROLE, "人呢");
		host.until(() -> shadowOf(notifications).getNotification(119) != null);
		assertEquals("人呢", shadowOf(shadowOf(notifications).getNotification(119)).getContentText());
	}

	@Test
	public void pullingTheChatDownLoadsOlderMessages() {
		openChatScreen(false);
		for (int i = 0; i < 20; i++)
			GameServer.get().say(FRIEND, 1, AppHost.ROLE, "第" + i + "句");
		host.until(() -> host.shows("第19句"));
		MessageCache.getInstance().getListMap().clear(); // as after a restart: only the store keeps them
		open("铁血丹心");
		BaseChatPie pie = host.current(ChatActivity.class).getCurPie();
		// Count minus one leaves the messages; the first open shows 15 of the 20.
		assertEquals(15, pie.chatListView.getAdapter().getCount() - 1);
		RefreshContext other = new RefreshContext(); // another chat's load ends meanwhile
		other.tag = new ChatMessageSource("1000004");
		// The pull below must still load after this notification for a different chat.
		BaseApplicationImpl.getInstance().getMessageFacade().notifyChanged(other);
		// The list must be at its top for a downward drag to start a pull.
		pie.chatListView.setSelection(0);
		host.step();
		touch(pie.chatListView, 100, 10, 900);
		// The pull brings in the 5 remaining messages.
		host.until(() -> pie.chatListView.getAdapter().getCount() - 1 == 20);
	}

	@Test
	public void sentTextShowsAtOnceIsAcknowledgedAndKept() {
		openChatScreen(true);
		open("铁血丹心");
		send("大家好");
		assertTrue(host.shows("大家好"));
		// A successful send empties the input.
		assertEquals("", ((TextView) view(R.id.input)).getText().toString());
		host.until(() -> !speaks().isEmpty() && speaks().get(speaks().size() - 1).content.equals("大家好"));
		host.back();
		host.step();
		// Leaving the chat removes every observer it registered on the message facade.
		assertEquals(0, BaseApplicationImpl.getInstance().getMessageFacade().countObservers());
		open("铁血丹心");
		assertTrue(host.shows("大家好"));
	}

	@Test
	public void sendsAreRefusedWhenEmptyTooFastOrToAnOfflineFriend() {
		openChatScreen(true);
		open("铁血丹心");
		send("");
		assertEquals("消息不可以为空!", ShadowToast.getTextOfLatestToast());
		send("一");
		send("二");
		assertEquals("您发送的速度太快，休息一下！", ShadowToast.getTextOfLatestToast());
		((TextView) view(R.id.input)).setText("好\ud83d\ude00的" + new String(new char[300]).replace('\0', 'a'));
		String kept = ((TextView) view(R.id.input)).getText().toString();
		// The input is "好", an emoji, "的" and 300 letters (304 chars); what is kept drops the
		// emoji and is cut to 258 chars.
		assertTrue(kept, kept.startsWith("好的a") && kept.length() == 258);
		host.step();
		// Of the three sends, only "一" reaches the server.
		host.until(() -> speaks().size() > 0 && speaks().get(speaks().size() - 1).content.equals("一"));
		host.back();
		open("落霞孤鹜");
		// An offline friend's chat has no input bar.
		assertEquals(View.GONE, view(R.id.inputBar).getVisibility());
	}

	@Test
	public void faceTapInsertsItsTagWhichDeletesAsOneAndSendsAsTheFace() {
		openChatScreen(true);
		open("铁血丹心");
		view(R.id.emo_btn).performClick();
		host.step();
		QQViewPager pager = find(view(R.id.root), QQViewPager.class, null);
		// Six pages of classic faces.
		assertEquals(6, pager.getAdapter().getCount());
		ClassicEmoticonPanelView page = find(pager, ClassicEmoticonPanelView.class, null);
		TextView input = (TextView) view(R.id.input);
		input.setText("看");
		((android.widget.EditText) input).setSelection(1);
		// Taps insert the tags of cells 1 and 2 at the cursor, after "看".
		tap(page, 1);
		tap(page, 2);
		assertEquals("看<i/img1><i/img2>", input.getText().toString());
		// Cell 20, the grid's last, deletes the whole "<i/img2>" tag at once rather than one
		// character.
		tap(page, 20);
		assertEquals("看<i/img1>", input.getText().toString());
		view(R.id.send_btn).performClick();
		host.step();
		assertEquals(1, ((Spanned) row("看<i/img1>").getText()).getSpans(0, 99, ImageSpan.class).length);
		String full = new String(new char[255]).replace('\0', 'a');
		input.setText(full);
		((android.widget.EditText) input).setSelection(255);
		tap(page, 1); // the tag would pass the 260-byte limit: nothing is inserted
		assertEquals(full, input.getText().toString());
		pager.setCurrentItem(3, false); // the pages left behind are released
		host.step();
		host.back();
		open("铁血丹心");
		view(R.id.emo_btn).performClick();
		host.step();
		// The reopened panel belongs to the new ChatActivity, not the one left earlier.
		assertEquals(host.current(), find(view(R.id.root), ClassicEmoticonPanelView.class, null).getContext());
	}

	@Test
	public void textIsCopiedAndAFailedSendIsResent() {
		openChatScreen(true);
		open("铁血丹心");
		GameServer.get().say(FRIEND, 1, AppHost.ROLE, "大家好");
		host.until(() -> host.shows("大家好"));
		row("大家好").performLongClick();
		host.step();
		host.click("复制");
		ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("大家好", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		GameServer.get().setDown(true);
		send("再来");
		// With the server down, the sent row shows its failure mark.
		host.until(() -> ((View) row("再来").getParent()).findViewById(R.id.chat_item_fail).getVisibility() == View.VISIBLE);
		GameServer.get().setDown(false);
		// Dismissing the prompt lets the app log in again; the resend below waits for a bound role
		// on the server.
		host.click("确定");
		host.until(() -> GameServer.get().currentRole() != null);
		((View) row("再来").getParent()).findViewById(R.id.chat_item_fail).performClick();
		host.step();
		// The resend must both reach the server and clear the row's failure mark.
		host.click("重发");
		host.until(() -> speaks().get(speaks().size() - 1).content.equals("再来")
				&& ((View) row("再来").getParent()).findViewById(R.id.chat_item_fail).getVisibility() == View.GONE);
	}

	@Test
	public void familyChatSettingShieldsAndUnshieldsIt() {
		openChatScreen(true);
		open("听雨轩");
		view(R.id.ivTitleBtnRightImage).performClick();
		host.step();
		host.current(ConversationsettingActivity.class);
		View family = view(R.id.state_button_family);
		// on, confirmed, and off again before the server answers
		family.performClick();
		find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class, "确定").performClick();
		family.performClick();
		for (int i = 0; i < 10; i++)
			host.step();
		// The on, confirm, off sequence ends with the bit cleared on the server.
		assertEquals(0, GameServer.get().role(AppHost.ROLE).speakFlag);
		family.performClick();
		host.click("确定");
		// The server and the local role card must agree.
		host.until(() -> GameServer.get().role(AppHost.ROLE).speakFlag == 1 && DataCenter.getInstance().createRoleCard().recvSpeakFlag == 1);
		host.back();
		host.back();
		host.click("会话");
		// With the family shielded, its row still shows an unread badge.
		assertEquals(View.VISIBLE, ((View) row("听雨轩").getParent()).findViewById(R.id.unreadCount).getVisibility());
	}

	@Test
	public void friendPushesUpdateTheListAndCloseTheRemovedFriendsChat() {
		openChatScreen(true);
		GameServer.get().addFriend(AppHost.ROLE, 1000005L);
		host.until(() -> host.shows("踏雪无痕"));
		open("铁血丹心");
		GameServer.get().removeFriend(AppHost.ROLE, 1000005L); // another friend: this chat stays
		host.until(() -> DataCenter.getInstance().getFriend("1000005") == null);
		host.current(ChatActivity.class);
		GameServer.get().removeFriend(AppHost.ROLE, FRIEND);
		// Removing the open chat's friend closes the chat and returns to the list, with a toast.
		host.until(() -> host.current() instanceof FriendsChatActivity);
		assertEquals("已被对方删除好友", ShadowToast.getTextOfLatestToast());
		host.step();
		// The removed friend is gone from the list.
		assertFalse(host.shows("铁血丹心"));
	}

	@Test
	public void groupPushesUpdateCountsAndCloseTheDisbandedOrLeftGroupsChat() {
		openChatScreen(true);
		GameServer.get().join(2, 501L, 1000006L);
		// The new member raises the family count to (3/4).
		host.until(() -> host.shows("(3/4)"));
		open("听雨轩");
		GameServer.get().disband(2, 501L);
		host.until(() -> host.current() instanceof FriendsChatActivity);
		assertEquals("抱歉，家族已解散，无法进行聊天", ShadowToast.getTextOfLatestToast());
		host.step();
		// Disbanding closes the family chat, shows a toast, and the list shows the no-family text.
		assertTrue(host.shows("暂未加入家族"));
		open("天策府");
		GameServer.get().leave(3, AppHost.ROLE);
		host.until(() -> host.current() instanceof FriendsChatActivity);
		assertEquals("您已被踢出帮派", ShadowToast.getTextOfLatestToast());
	}

	/** A pull that finds nothing older ends its load: a later pull in that chat loads again. */
	@Test
	public void aPullThatFindsNothingOlderLetsTheNextPullLoad() {
		openChatScreen(false);
		for (int i = 0; i < 20; i++)
			GameServer.get().say(FRIEND, 1, AppHost.ROLE, "第" + i + "句");
		host.until(() -> host.shows("第19句"));
		// Two rounds, with the cache cleared between them; each round's pull must still load all
		// 20.
		for (int round = 0; round < 2; round++) {
			open("铁血丹心");
			BaseChatPie pie = host.current(ChatActivity.class).getCurPie();
			pie.chatListView.setSelection(0);
			host.step();
			touch(pie.chatListView, 100, 10, 900);
			host.until(() -> pie.chatListView.getAdapter().getCount() - 1 == 20);
			// Extra steps let the load finish before Back leaves the chat.
			for (int i = 0; i < 5; i++)
				host.step();
			host.back();
			MessageCache.getInstance().getListMap().clear(); // as when the role is bound again
		}
	}

	/** In the background a family message notifies before the family's info is in (rejoined, 10003 unanswered). */
	@Test
	public void aFamilyMessageInTheBackgroundNotifiesBeforeTheFamilysInfoIsIn() {
		host = AppHost.signIn();
		host.until(() -> DataCenter.getInstance().getFamily() != null);
		GameServer.get().leave(2, AppHost.ROLE);
		host.until(() -> DataCenter.getInstance().getFamily() == null);
		// GameServer leaves 10003 unanswered, so the family's info never arrives after the rejoin.
		GameServer.get().unanswered.add(10003);
		GameServer.get().join(2, 501L, AppHost.ROLE);
		// The role card knows of the family while DataCenter's family stays unset.
		host.until(() -> DataCenter.getInstance().createRoleCard().hasFamily());
		ShadowInstrumentation.getInstrumentation().callActivityOnPause(host.current());
		// A message arrives in the family channel while the app is paused.
		GameServer.get().say(FRIEND, 2, 0, "集合");
		NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
		host.until(() -> shadowOf(notifications).getNotification(119) != null);
		assertEquals("集合", shadowOf(shadowOf(notifications).getNotification(119)).getContentText());
	}
}
