/*
 * Checks, under Robolectric with a paused main looper, how the signed-in app routes server results
 * to handlers and listeners, and how its request and heartbeat timers behave. Each test signs in
 * through AppHost and then does one of three things: GameServer pushes events, GameServer
 * withholds replies, or the test feeds reply bytes straight in through CTGCPAPI.RecvData. Time
 * then moves forward with step, until or idle. Listeners append to one shared list, so its order
 * is the order in which results were dispatched.
 */
package com.tencent.tmgp.ylonline.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.tencent.tmgp.ylonline.jniapi.CTGCPAPI;
import com.tencent.tmgp.ylonline.support.AppHost;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.GameServer;

/** The rules the runtime's jobs rest on: slot routing, listener filtering by class, heartbeat timeout. */
@RunWith(RobolectricTestRunner.class)
public class RuntimeRulesTest {

	/** Once the role's family and faction info (20003/20004) is in, registers one listener of each kind logging "kind code". */
	static List<String> listen(AppHost host) {
		// Ten steps let the sign-in's family and faction replies finish before any listener
		// exists, so the log holds only results the test itself causes.
		for (int i = 0; i < 10; i++)
			host.step();
		List<String> log = new ArrayList<>();
		BaseApplicationImpl app = BaseApplicationImpl.getInstance();
		app.addListener(new FriendResultListener() {
			@Override
			public void dispatchResult(int code, boolean ok, Object payload) {
				log.add("friend " + code);
			}
		}, false);
		app.addListener(new FamilyResultListener() {
			@Override
			public void dispatchResult(int code, boolean ok, Object payload) {
				log.add("family " + code);
			}
		}, false);
		app.addListener(new FactionResultListener() {
			@Override
			public void dispatchResult(int code, boolean ok, Object payload) {
				log.add("faction " + code);
			}
		}, false);
		app.addListener(new OnlineStatusListener() {
			@Override
			public void dispatchResult(int code, boolean ok, Object payload) {
				log.add("online " + code);
			}
		}, false);
		return log;
	}

	/** Family pushes (21003) go to FamilyHandler, faction pushes (21004) to FactionHandler. */
	@Test
	public void familyAndFactionRepliesReachTheirOwnHandlers() {
		AppHost host = AppHost.signIn();
		List<String> log = listen(host);
		// Waiting for the family entry before the faction join fixes the order of the two entries
		// the assertion expects.
		GameServer.get().join(2, 501, 1000006L);
		host.until(() -> !log.isEmpty());
		GameServer.get().join(3, 601, 1000006L);
		host.until(() -> log.size() >= 2);
		// Both handlers report a join as 3001, and no friend or online entry appears, so each push
		// reached only its own kind of listener.
		assertEquals(Arrays.asList("family 3001", "faction 3001"), log);
	}

	/** A friend added (3001) or removed (3000) is no kick or status change for OnlineStatusListener. */
	@Test
	public void listenersGetOnlyTheirOwnHandlersResults() {
		AppHost host = AppHost.signIn();
		List<String> log = listen(host);
		GameServer.get().addFriend(AppHost.ROLE, 1000006L);
		host.until(() -> !log.isEmpty());
		GameServer.get().removeFriend(AppHost.ROLE, 1000006L);
		host.until(() -> log.size() >= 2);
		assertEquals(Arrays.asList("friend 3001", "friend 3000"), log);
		// Friend results must not make the app show the kick notice.
		assertFalse(host.shows("您的帐号已在其他地方登录，请重新登录"));
	}

	/** A heartbeat whose connection dropped before the reply times out after 5 s and reconnects at once. */
	@Test
	public void heartbeatTimeoutOnADroppedConnectionReconnects() {
		AppHost host = AppHost.signIn();
		// Command 10000 gets no reply from the server, so a request of that command can only end
		// by its timeout.
		GameServer.get().unanswered.add(10000);
		// A one-second interval makes a heartbeat go out during the first idle second.
		CTGCPAPI.HeartBeatInterval = 1;
		idle(1);
		GameServer.get().setDown(true);
		idle(1);
		GameServer.get().setDown(false);
		assertEquals(null, GameServer.get().currentRole());
		// Trace: the heartbeat leaves near t = 1 s, so at t = 5 s only about 4 s have passed and
		// no reconnect has happened; the next second reaches the 5 s timeout.
		idle(3);
		assertEquals(null, GameServer.get().currentRole());
		idle(1);
		host.until(() -> GameServer.get().currentRole() != null);
		assertEquals(AppHost.ROLE, GameServer.get().currentRole().id);
	}

	/**
	 * Advances the paused main looper's clock by whole seconds and runs every task posted for that
	 * span, which is how the timers in these tests fire.
	 */
	static void idle(int seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	/** A send reply (20011) that can't be read is dropped, not saved. */
	@Test
	public void anUnreadableSendReplyIsDropped() {
		AppHost.signIn();
		// One byte is not a readable 20011 reply; the test passes if onReceive returns without
		// throwing.
		BaseApplicationImpl.getInstance().getBusinessHandler(0).onReceive(20011, new byte[] { 1 });
	}

	/** A list or role-list reply cut short, or an empty one, ends its request once, with no timeout after; a repeated request times out once. */
	@Test
	public void unreadableRepliesReportFailureOnceAndARepeatedRequestTimesOutOnce() {
		AppHost host = AppHost.signIn();
		List<String> log = new ArrayList<>();
		BaseApplicationImpl app = BaseApplicationImpl.getInstance();
		app.addListener(new ListReplyListener() {
			@Override
			public void dispatchResult(int code, boolean ok, Object payload) {
				log.add(code + " " + ok);
			}
		}, false);
		app.addListener(new RoleResultListener() {
			@Override
			public void dispatchResult(int code, boolean ok, Object payload) {
				// Only 30001 and 30012 are kept, so other role results the signed-in app delivers
				// stay out of the log.
				if (code == 30001 || code == 30012)
					log.add(code + " " + ok);
			}
		}, false);
		// These commands get no server reply, so each request ends only through the bytes fed
		// below or a timeout.
		GameServer.get().unanswered.addAll(Arrays.asList(10001, 10005, 10007));
		ListRequestHandler list = (ListRequestHandler) app.getBusinessHandler(2);
		// A reply cut short after one byte, which cannot be parsed.
		byte[] cut = { (byte) 0x8a };
		list.sendRequest(10007);
		CTGCPAPI.RecvData(20007, cut);
		list.sendRequest(10005);
		CTGCPAPI.RecvData(20005, cut);
		list.sendRequest(10007);
		CTGCPAPI.RecvData(20007, new byte[0]);
		((RoleBindHandler) app.getBusinessHandler(1)).sendRequest(10001, 0L);
		CTGCPAPI.RecvData(20001, cut);
		// Eleven seconds pass any timeout, yet the log holds only one failure per reply fed in:
		// 2000 for each 20007 reply (both the cut and the empty one), 2001 for 20005 and 30001 for
		// 20001.
		idle(11);
		assertEquals(Arrays.asList("2000 false", "2001 false", "2000 false", "30001 false"), log);
		log.clear();
		// Each request goes out twice with nothing fed back, and after 11 s the log has one 2002
		// and one 30012, so a repeat leaves a single timeout per command.
		list.sendRequest(10007);
		list.sendRequest(10007);
		((RoleBindHandler) app.getBusinessHandler(1)).sendRequest(10001, 0L);
		((RoleBindHandler) app.getBusinessHandler(1)).sendRequest(10001, 0L);
		idle(11);
		assertEquals(Arrays.asList("2002 false", "30012 false"), log);
	}
}
