package com.tencent.tmgp.ylonline.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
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
import com.tencent.tmgp.ylonline.activity.aio.emoticon.ClassicEmoticonPanelView;
import com.tencent.tmgp.ylonline.app.BaseApplicationImpl;
import com.tencent.tmgp.ylonline.app.message.MessageCache;
import com.tencent.tmgp.ylonline.data.DataCenter;
import com.tencent.tmgp.ylonline.support.AppHost;
import com.tencent.widget.QQViewPager;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.GameServer;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {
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
		host.step();
		host.click(peer);
		host.current(ChatActivity.class);
		host.step();
	}

	void send(String text) {
		((TextView) view(R.id.input)).setText(text);
		view(R.id.send_btn).performClick();
		host.step();
	}

	View view(int id) {
		return host.current().getWindow().findViewById(id);
	}

	static <T extends View> T find(View v, Class<T> type, String text) {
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

	void tap(View v, int cell) {
		float x = (cell % 7 + 0.5f) * v.getWidth() / 7, y = (cell / 7 + 0.5f) * v.getHeight() / 3;
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
	}

	@Test
	public void chatScreenLeadsFromNoConversationsToFactionFamilyAndFriendsOnlineFirst() {
		openChatScreen(true);
		List<String> texts = host.texts();
		assertTrue(texts.toString(), texts.contains("天策府") && texts.contains("(1/3)") && texts.contains("听雨轩") && texts.contains("(2/3)"));
		assertTrue(texts.indexOf("铁血丹心") < texts.indexOf("落霞孤鹜"));
		GameServer.get().setOnline(OFFLINE_FRIEND, 1, true);
		GameServer.get().setOnline(FRIEND, 1, false);
		host.until(() -> host.texts().indexOf("落霞孤鹜") < host.texts().indexOf("铁血丹心"));
		assertTrue(host.texts().toString(), host.shows("(2/3)") && host.shows("(1/3)"));
	}

	@Test
	public void familyChatSyncsItsHistoryAndShowsFaces() {
		openChatScreen(true);
		open("听雨轩");
		host.until(() -> host.shows("今晚国战，大家准时上线！"));
		assertTrue(host.shows("家族"));
		assertEquals(1, ((Spanned) row("收到<i/img12>").getText()).getSpans(0, 99, ImageSpan.class).length);
		host.back();
		host.click("会话");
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
		assertNull(shadowOf(notifications).getNotification(119));
		BaseApplicationImpl.getInstance().isBackground = true;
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
		assertEquals(15, pie.chatListView.getAdapter().getCount() - 1);
		pie.onItemLongPress(0, null, pie.chatListView);
		host.until(() -> pie.chatListView.getAdapter().getCount() - 1 == 20);
	}

	@Test
	public void sentTextShowsAtOnceIsAcknowledgedAndKept() {
		openChatScreen(true);
		open("铁血丹心");
		send("大家好");
		assertTrue(host.shows("大家好"));
		assertEquals("", ((TextView) view(R.id.input)).getText().toString());
		host.until(() -> !speaks().isEmpty() && speaks().get(speaks().size() - 1).content.equals("大家好"));
		host.back();
		host.step();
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
		assertTrue(kept, kept.startsWith("好的a") && kept.length() == 258);
		host.step();
		host.until(() -> speaks().size() > 0 && speaks().get(speaks().size() - 1).content.equals("一"));
		host.back();
		open("落霞孤鹜");
		assertEquals(View.GONE, view(R.id.inputBar).getVisibility());
	}

	@Test
	public void faceTapInsertsItsTagWhichDeletesAsOneAndSendsAsTheFace() {
		openChatScreen(true);
		open("铁血丹心");
		view(R.id.emo_btn).performClick();
		host.step();
		QQViewPager pager = find(view(R.id.root), QQViewPager.class, null);
		assertEquals(6, pager.getAdapter().getCount());
		ClassicEmoticonPanelView page = find(pager, ClassicEmoticonPanelView.class, null);
		TextView input = (TextView) view(R.id.input);
		input.setText("看");
		((android.widget.EditText) input).setSelection(1);
		tap(page, 1);
		tap(page, 2);
		assertEquals("看<i/img1><i/img2>", input.getText().toString());
		tap(page, 20);
		assertEquals("看<i/img1>", input.getText().toString());
		view(R.id.send_btn).performClick();
		host.step();
		assertEquals(1, ((Spanned) row("看<i/img1>").getText()).getSpans(0, 99, ImageSpan.class).length);
	}

	@Test
	public void textIsCopiedAndAFailedSendIsResent() {
		openChatScreen(true);
		open("铁血丹心");
		send("大家好");
		row("大家好").performLongClick();
		host.step();
		host.click("复制");
		ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("大家好", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		GameServer.get().setDown(true);
		host.step();
		System.out.println("TEXTS " + host.texts());
		send("再来");
		for (int i = 0; i < 120; i++) host.step();
		System.out.println("TEXTS " + host.texts() + view(R.id.chat_item_fail).getVisibility());
		GameServer.get().setDown(false);
		host.click("确定");
		for (int i = 0; i < 40; i++) host.step();
		System.out.println("TEXTS " + host.texts());
		View fail = ((View) row("再来").getParent()).findViewById(R.id.chat_item_fail);
		assertEquals(View.VISIBLE, fail.getVisibility());
		fail.performClick();
		host.step();
		System.out.println("TEXTS " + host.texts());
		host.click("重发");
		host.until(() -> speaks().get(speaks().size() - 1).content.equals("再来"));
		host.step();
		System.out.println("TEXTS " + host.texts());
	}
}
