/*
 * Tests voice chat on ChatActivity's input panel: recording by holding the voice button, upload
 * and sending, playback and the notification sound. Touches go straight to the voice button, and
 * hold steps the host about once per 50 ms of the requested span. Uploaded voice messages are read
 * back from GameServer's speaks, filtered to those with a file id. ShadowAPOLLOVOICE stands in for
 * the native voice library, so microphone level and play state come from it.
 */
package com.tencent.tmgp.ylonline.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Instrumentation;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.tencent.tmgp.ylonline.R;
import com.tencent.tmgp.ylonline.app.BaseApplicationImpl;
import com.tencent.tmgp.ylonline.jniapi.APOLLOVOICE;
import com.tencent.tmgp.ylonline.support.AppHost;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.GameServer;
import standin.ShadowAPOLLOVOICE;

@RunWith(RobolectricTestRunner.class)
public class VoiceMessageTest {
	/**
	 * The friend whose chat openChat opens.
	 */
	static final long FRIEND = 1000003L;
	AppHost host;
	/**
	 * The open chat's input panel, set by openChat; touch and the recorder checks need it first.
	 */
	BaseChatPie pie;

	/** Signs in, opens the chat with the online friend and switches its input to the voice button. */
	void openChat() {
		host = AppHost.signIn();
		host.click("主页");
		host.click("聊天");
		host.click("好友");
		host.click("铁血丹心");
		// External storage is reported mounted before any recording starts.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		pie = host.current(ChatActivity.class).getCurPie();
		pie.funButton.performClick();
	}

	/**
	 * Down time 0, event time now, x fixed at 100; lowering y from 800 to 600 is a 200-pixel slide
	 * upward.
	 */
	void touch(int action, int y) {
		pie.voiceInputButton.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 100, y, 0));
	}

	/**
	 * Runs ms/50 steps, rounded up: hold(2000) runs 40 steps and hold(50500) runs 1010.
	 */
	void hold(long ms) {
		for (long t = 0; t < ms; t += 50)
			host.step();
	}

	/** A silent AMR file of the given seconds: its header and one 20 ms frame per 0x7C byte. */
	static byte[] amr(int seconds) {
		// copyOf keeps the 6-byte header and pads to 6 + 50 bytes per second, so amr(3) is 156
		// bytes with 150 frames.
		byte[] data = Arrays.copyOf("#!AMR\n".getBytes(), 6 + seconds * 50);
		Arrays.fill(data, 6, data.length, (byte) 0x7C);
		return data;
	}

	List<GameServer.Speak> voiceSpeaks() {
		List<GameServer.Speak> speaks = GameServer.get().speaks();
		// Text messages have no file id, so only voice messages remain.
		speaks.removeIf(s -> s.fileid == null);
		return speaks;
	}

	@Test
	public void theBoundRoleGetsTheVoiceKeyAndSetsUpTheVoiceLibrary() throws Exception {
		// Cleared first, so the wait below proves the sign-in set it again.
		BaseApplicationImpl.apolloVoiceReady = false;
		AppHost host = AppHost.signIn();
		host.until(() -> BaseApplicationImpl.apolloVoiceReady);
		// The library took the server's own key: its voice store accepts a file.
		File file = File.createTempFile("voice", ".amr");
		Files.write(file.toPath(), amr(1));
		// Sending a recorded file succeeds only when the library was set up with the right key.
		assertEquals(APOLLOVOICE.APOLLO_VOICE_SUCC, APOLLOVOICE.SendRecFile(file.getPath()));
	}

	@Test
	public void holdingTheVoiceButtonRecordsUploadsAndSendsTheMessage() throws Exception {
		openChat();
		touch(MotionEvent.ACTION_DOWN, 800);
		assertTrue(host.shows("准备中…"));
		// The level the mocked library reports for the microphone while recording.
		ShadowAPOLLOVOICE.micLevel = 2424;
		hold(2000);
		Thread.sleep(1000); // the dialog times the press by the wall clock
		assertTrue(host.shows("手指上滑，取消发送"));
		ImageView meter = (ImageView) pie.recordDialog.findViewById(R.id.voice_preasure_level);
		// The meter shows the level derived from the microphone level set above.
		assertEquals(4675, meter.getDrawable().getLevel());
		// Taken before release; the upload must carry this file's name.
		String path = pie.voiceRecorder.pttPath;
		touch(MotionEvent.ACTION_UP, 800);
		// Waits for one uploaded voice message and a 2-second bubble in the chat.
		host.until(() -> voiceSpeaks().size() == 1 && host.shows("2\""));
		GameServer.Speak speak = voiceSpeaks().get(0);
		assertEquals(AppHost.ROLE, speak.src);
		assertEquals(FRIEND, speak.dest);
		assertEquals(new File(path).getName(), speak.filename);
		// About 2.2 seconds of audio, within 0.05.
		assertEquals(2.2f, speak.playtime, 0.05f);
		// The server holds the uploaded voice under the message's file id.
		assertNotNull(GameServer.get().voice(new String(speak.fileid)));
		host.back();
		host.back();
		host.click("聊天");
		hold(500);
		host.click("铁血丹心");
		// Leaving and reopening the chat still shows the bubble.
		assertTrue(host.shows("2\""));
	}

	@Test
	public void slidingUpOrReleasingWithinASecondSendsNothing() {
		openChat();
		touch(MotionEvent.ACTION_DOWN, 800);
		hold(1500);
		touch(MotionEvent.ACTION_MOVE, 600);
		// Sliding 200 pixels up switches the hint to cancel-on-release.
		assertTrue(host.shows("松开手指，取消发送"));
		String cancelled = pie.voiceRecorder.pttPath;
		touch(MotionEvent.ACTION_UP, 600);
		hold(500);
		// A cancelled recording's file is deleted.
		assertFalse(new File(cancelled).exists());

		touch(MotionEvent.ACTION_DOWN, 800);
		hold(500);
		String tooShort = pie.voiceRecorder.pttPath;
		touch(MotionEvent.ACTION_UP, 800);
		hold(300);
		// Half a second is too short, which gets this message.
		assertTrue(host.shows("说话时间太短"));
		hold(1000);
		assertFalse(new File(tooShort).exists());
		assertTrue(voiceSpeaks().isEmpty());
		// No bubble was added; the failure message lists the screen's texts.
		assertFalse(host.texts().toString(), host.texts().stream().anyMatch(t -> t.endsWith("\"")));
	}

	@Test
	public void holdingForAMinuteCountsDownFromFiftySecondsAndSendsBySixty() {
		openChat();
		touch(MotionEvent.ACTION_DOWN, 800);
		hold(50500);
		// After about 50.5 seconds the countdown shows 11.
		assertTrue(host.texts().toString(), host.shows("11"));
		hold(10000);
		// The recording is sent without a release once the time is up.
		host.until(() -> voiceSpeaks().size() == 1);
		// Sent at about 60.2 seconds, within 0.1.
		assertEquals(60.2f, voiceSpeaks().get(0).playtime, 0.1f);
	}

	@Test
	public void withoutVoicePressingShowsTheInitErrorOnce() {
		openChat();
		BaseApplicationImpl.apolloVoiceReady = false;
		// Both the ready flag and the library's key are cleared so the voice setup fails.
		APOLLOVOICE.SetAuthkey("");
		touch(MotionEvent.ACTION_DOWN, 800);
		hold(2000);
		touch(MotionEvent.ACTION_UP, 800);
		hold(500);
		// Exactly two toasts: the setup error once and the recording failure last.
		assertEquals(2, ShadowToast.shownToastCount());
		assertTrue(ShadowToast.showedToast("语音功能初始化失败"));
		assertEquals("录音失败，请检查麦克风", ShadowToast.getTextOfLatestToast());
		assertTrue(voiceSpeaks().isEmpty());
	}

	@Test
	public void aReceivedVoiceMessagePlaysOnTapUntilTappedAgainOrLeft() {
		openChat();
		// A 3-second voice message from the friend to the role.
		GameServer.get().sayVoice(FRIEND, 1, AppHost.ROLE, amr(3), 3f);
		host.until(() -> host.shows("3\""));
		host.click("3\"");
		// Play state 1 while playing; a second tap stops it, back to 0.
		assertEquals(1, APOLLOVOICE.GetFilePlayState());
		host.click("3\"");
		assertEquals(0, APOLLOVOICE.GetFilePlayState());
		host.click("3\"");
		assertEquals(1, APOLLOVOICE.GetFilePlayState());
		host.back();
		// Leaving the chat stops playback.
		assertEquals(0, APOLLOVOICE.GetFilePlayState());
	}

	@Test
	public void voiceShieldMutesTheNewMessageNotification() {
		AppHost host = AppHost.signIn();
		// Pauses the main screen so a new message goes to a notification.
		new Instrumentation().callActivityOnPause(host.current());
		NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.NOTIFICATION_SERVICE);
		BaseApplicationImpl.getInstance().getPreferences("shield_voice").edit().putBoolean("voice_shield", true).commit();
		GameServer.get().sayVoice(FRIEND, 1, AppHost.ROLE, amr(1), 1f);
		host.until(() -> Shadows.shadowOf(manager).getNotification(119) != null);
		// With the shield on, the notification's defaults lack the sound bit.
		assertEquals(0, Shadows.shadowOf(manager).getNotification(119).defaults & Notification.DEFAULT_SOUND);
		BaseApplicationImpl.getInstance().getPreferences("shield_voice").edit().putBoolean("voice_shield", false).commit();
		// Cleared so the next wait sees a new notification under id 119.
		manager.cancelAll();
		GameServer.get().sayVoice(FRIEND, 1, AppHost.ROLE, amr(1), 1f);
		host.until(() -> Shadows.shadowOf(manager).getNotification(119) != null);
		assertEquals(Notification.DEFAULT_SOUND, Shadows.shadowOf(manager).getNotification(119).defaults & Notification.DEFAULT_SOUND);
	}
}
