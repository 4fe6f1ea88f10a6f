/*
 * Tests the runtime's background jobs after sign-in against GameServer. These are the server
 * connection, QQ number binding and head picture download, heartbeats and reconnects. They also
 * cover kicks, the version check on resume, and delivery of replies and platform results to
 * listeners. The server is steered directly, by going down, leaving commands unanswered, expiring
 * the login or kicking. The tests then check what the app shows, stores or reports. idle moves the
 * main looper's clock forward so timed jobs such as the heartbeat come due.
 */
package com.tencent.tmgp.ylonline.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import com.tencent.tmgp.ylonline.activity.LoginActivity;
import com.tencent.tmgp.ylonline.activity.MainActivity;
import com.tencent.tmgp.ylonline.data.DataCenter;
import com.tencent.tmgp.ylonline.data.FriendCard;
import com.tencent.tmgp.ylonline.db.AccountsDBUtils;
import com.tencent.tmgp.ylonline.jniapi.CTGCPAPI;
import com.tencent.tmgp.ylonline.support.AppHost;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystem;

import standin.GameServer;

/** The runtime's jobs (issue 4), from the main screen after signing in, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class RuntimeJobsTest {

	/**
	 * Advances the main looper by the given seconds, running tasks that fall due.
	 */
	static void idle(int seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	/** Server list -> connect, openid -> QQ number (10009/20009), QQ head picture. */
	@Test
	public void signInConnectsBindsTheQQNumberAndFetchesTheHeadPicture() {
		AppHost host = AppHost.signIn();
		// The connection uses the address from the server list.
		assertEquals("localhost:17001", RoleCardManager.getInstance().getServerUrl());
		// The account's QQ number is the one the server holds for this openid.
		assertEquals(String.valueOf(GameServer.get().account("openid001").qq), DataCenter.getInstance().getAccountCard().qq);
		File head = new File(DataCenter.getInstance().getAccountCard().getQQHeadPicFileName());
		// The head picture file has been written.
		host.until(() -> head.length() > 0);
	}

	/** Heartbeat after HEARTBEATINTERVAL quiet seconds; its reply sets the time offset; a missed one reconnects. */
	@Test
	public void heartbeatSetsTheTimeOffsetAndAMissedReplyReconnects() {
		AppHost host = AppHost.signIn();
		// Reset so only the heartbeat reply can set it.
		BaseApplicationImpl.timeOffset = 0;
		// One second past the interval, so a heartbeat is due.
		idle(CTGCPAPI.HEARTBEATINTERVAL + 1);
		long serverMicros = System.currentTimeMillis() * 1000; // the stand-in's clock; the app's runs apart (ShadowSystem)
		long appMicros = ShadowSystem.currentTimeMillis() * 1000 + BaseApplicationImpl.timeOffset;
		// The two clocks agree within 3 seconds (3,000,000 µs).
		assertTrue(Math.abs(serverMicros - appMicros) < 3_000_000L);
		// The heartbeat got its reply, so nothing is left waiting.
		assertTrue(BaseApplicationImpl.getInstance().getBusinessHandler(0).getPendingRequests().isEmpty());

		// The next heartbeat goes unanswered.
		GameServer.get().unanswered.add(10000);
		GameServer.get().expireLogin(); // only a new connection logs the role in again
		// Idles six seconds past the interval.
		idle(CTGCPAPI.HEARTBEATINTERVAL + 6);
		// The reconnect logs the same role in again.
		host.until(() -> GameServer.get().currentRole() != null);
		assertEquals(AppHost.ROLE, GameServer.get().currentRole().id);
	}

	/** A dropped connection shows the warning and its OK reconnects; a failed reconnect shows ReconnectionError. */
	@Test
	public void lostConnectionWarnsAndItsOkReconnects() {
		AppHost host = AppHost.signIn();
		GameServer.get().setDown(true);
		// The dropped connection shows the warning.
		host.until(() -> host.shows("服务器维护或繁忙，请稍后再试"));
		GameServer.get().setDown(false);
		// Once the server is back, its OK reconnects.
		host.click("确定");
		host.until(() -> GameServer.get().currentRole() != null);
		assertEquals(AppHost.ROLE, GameServer.get().currentRole().id);

		GameServer.get().setDown(true);
		host.until(() -> host.shows("服务器维护或繁忙，请稍后再试"));
		host.click("确定");
		// With the server still down, the OK's reconnect fails and shows the reconnection error.
		host.until(() -> host.shows("服务器维护或网络异常，重连失败"));
		MainActivity main = host.current(MainActivity.class);
		host.click("确定");
		// Its OK opens a new MainActivity, not the same instance, with the account signed out.
		assertTrue(host.current() != main && host.current() instanceof MainActivity);
		assertFalse(BaseApplicationImpl.getInstance().isLoggedIn());
	}

	/** 29999: the kick dialog, the account signed out, its OK opens the login screen. */
	@Test
	public void kickLogsOutAndOpensLogin() {
		AppHost host = AppHost.signIn();
		// The server kicks the session with reason 6.
		GameServer.get().kick(6);
		host.until(() -> host.shows("您的帐号已在其他地方登录，本机保存的帐号已清除"));
		host.click("确定");
		host.until(() -> host.current() instanceof LoginActivity);
		assertFalse(BaseApplicationImpl.getInstance().isLoggedIn());
		assertEquals(0, new AccountsDBUtils().getAccount("openid001").roleidL); // reason 6: the role was removed
	}

	/** On resume 1001/1002: an update opens the upgrade dialog; Cancel downloads nothing, OK downloads the package. */
	@Test
	public void resumeChecksTheVersionAndTheUpgradeDialogDownloads() {
		AppHost host = AppHost.signIn();
		GameServer.get().announceUpdate("9.9", "http://localhost/app-9.9.apk");
		for (String button : new String[] { "取消", "确定" }) {
			RoleCardManager.getInstance().resetLastCheckTime(); // the last check is 10 minutes old
			host.home();
			// Going home and coming back runs the check on resume.
			host.reopen();
			host.until(() -> host.shows("发现新版本"));
			host.click(button);
		}
		DownloadManager downloads = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
		// Only one download: Cancel asked for none, OK for one.
		assertEquals(1, shadowOf(downloads).getRequestCount());
		assertEquals("http://localhost/app-9.9.apk", shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());
		assertTrue(host.shows("正在下载更新…"));
		// The completion broadcast hides the progress text.
		host.current().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
		host.step();
		assertFalse(host.shows("正在下载更新…"));
	}

	/** A push (21007) reaches its handler's slot and every listener that screens registered, on the main thread. */
	@Test
	public void repliesReachTheRegisteredListenersOnTheMainThread() {
		AppHost host = AppHost.signIn();
		List<Object> got = new ArrayList<>();
		// Two listeners, so both must get the same push.
		for (int i = 0; i < 2; i++)
			BaseApplicationImpl.getInstance().addListener(new OnlineStatusListener() {
				@Override
				protected void onOnlineStatus(boolean success, Object friend) {
					// Records the friend only on the main thread, else null, so a wrong thread
					// fails the checks below.
					got.add(Looper.myLooper() == Looper.getMainLooper() ? friend : null);
				}
			}, false);
		GameServer.get().setOnline(1000003L, 2, true);
		host.until(() -> got.size() == 2);
		// Both listeners got the same object.
		assertEquals(got.get(0), got.get(1));
		assertEquals(3, ((FriendCard) got.get(0)).gameOnline); // in the game, now in the app too
	}

	/** A platform result (here the profile reply at sign-in) reaches the app's local broadcast listeners. */
	@Test
	public void platformResultsAreBroadcast() {
		List<String> got = new ArrayList<>();
		// Registered before sign-in so the profile reply at sign-in is caught.
		LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				got.add(intent.getStringExtra("Result"));
			}
		}, new IntentFilter("com.example.wegame"));
		AppHost host = AppHost.signIn();
		host.until(() -> !got.isEmpty());
	}

	/** A head picture the server has not (404) or can't be fetched keeps the saved one and is reported as a failure. */
	@Test
	public void aFailedHeadPictureKeepsTheSavedOneAndReportsFailure() {
		AppHost host = AppHost.signIn();
		File head = new File(DataCenter.getInstance().getAccountCard().getQQHeadPicFileName());
		host.until(() -> head.length() > 0);
		// Ten more steps before the saved size is taken.
		for (int i = 0; i < 10; i++)
			host.step();
		long saved = head.length();
		List<Object> got = new ArrayList<>();
		BaseApplicationImpl.getInstance().addListener(new RoleResultListener() {
			@Override
			protected void onRoleSwitch(boolean success, Object path) {
				got.add(success);
			}
		}, false);
		// A path the server does not know.
		new HeadPicTask().execute(new String[] { GameServer.get().headPicUrl("openid001") + "0" });
		host.until(() -> got.size() == 1);
		// A port nothing listens on, so the fetch cannot connect.
		new HeadPicTask().execute(new String[] { "http://localhost:1/head" });
		host.until(() -> got.size() == 2);
		// Both fetches are reported as failures.
		assertEquals(Arrays.asList(false, false), got);
		assertEquals(saved, head.length());
	}
}
