// Stand-in for the native voice library behind APOLLOVOICE's native methods (a Robolectric shadow, registered
// in robolectric.properties). The microphone is a device: a recording is a silent AMR file as long as it
// was held. Recording, uploads and downloads need the server's auth key; files go to GameServer's voice
// store, and the results reach the objects given to setMessageHandler/setBaseChatPie on the main thread, as the
// library's callbacks do. Playing keeps a play state for the file's length. Init, SetMode and
// SetServiceInfo are left to Robolectric, which answers 0.
package standin;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.tencent.tmgp.ylonline.jniapi.APOLLOVOICE;
import com.tencent.tmgp.ylonline.jniapi.APOLLOVOICECallback;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.function.Consumer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(APOLLOVOICE.class)
public class ShadowAPOLLOVOICE {
	/** The microphone's input level while recording; a test may set it as if someone spoke (the device is silent). */
	public static int micLevel;
	static Object messageHandler, chatPie;
	static boolean authorized;
	static String recordPath, playPath;
	static long recordStart, playEnd;
	/** AMR-NB file header; each NO_DATA frame (one byte, 0x7C) is 20 ms of silence. */
	static final byte[] AMR = "#!AMR\n".getBytes(StandardCharsets.US_ASCII);

	static synchronized void reset() {
		micLevel = 0;
		messageHandler = chatPie = null;
		authorized = false;
		recordPath = playPath = null;
	}

	/** Only the game server's own key opens the voice store. */
	@Implementation
	protected static synchronized int SetAuthkey(String key) {
		authorized = GameServer.get().voiceKey().equals(key);
		return authorized ? 0 : APOLLOVOICE.APOLLO_VOICE_HTTP_BADPARAM;
	}

	@Implementation
	protected static synchronized void setMessageHandler(Object obj) {
		messageHandler = obj;
	}

	@Implementation
	protected static synchronized void setBaseChatPie(Object obj) {
		chatPie = obj;
	}

	@Implementation
	protected static synchronized int StartRecord(String path) {
		if (!authorized)
			return APOLLOVOICE.APOLLO_VOICE_STATE_ERR;
		if (recordPath != null)
			return APOLLOVOICE.APOLLO_VOICE_RECORDING;
		if (!write(path, AMR))
			return APOLLOVOICE.APOLLO_VOICE_PATH_ACCESS;
		recordPath = path;
		recordStart = SystemClock.uptimeMillis();
		return 0;
	}

	@Implementation
	protected static synchronized int StopRecord(Boolean autoSend) {
		if (recordPath == null)
			return APOLLOVOICE.APOLLO_VOICE_STATE_ERR;
		byte[] data = Arrays.copyOf(AMR, AMR.length + (int) ((SystemClock.uptimeMillis() - recordStart) / 20));
		Arrays.fill(data, AMR.length, data.length, (byte) 0x7C);
		String path = recordPath;
		recordPath = null;
		if (!write(path, data))
			return APOLLOVOICE.APOLLO_VOICE_PATH_ACCESS;
		return autoSend ? SendRecFile(path) : 0;
	}

	@Implementation
	protected static synchronized int GetMicLevel() {
		return recordPath == null ? 0 : micLevel;
	}

	@Implementation
	protected static synchronized int SendRecFile(String filePath) {
		if (!authorized)
			return APOLLOVOICE.APOLLO_VOICE_STATE_ERR;
		byte[] data = read(filePath);
		if (data == null)
			return APOLLOVOICE.APOLLO_VOICE_PATH_ACCESS;
		byte[] id = GameServer.get().storeVoice(data).getBytes(StandardCharsets.UTF_8);
		callback(c -> c.onUploadDone(seconds(data), id));
		return 0;
	}

	/** Fetches the file with this id from the voice store into fileKey (a path), playing it if asked. */
	@Implementation
	protected static synchronized int DownloadVoiceFile(String fileKey, byte[] fileId, Boolean needPlay) {
		if (!authorized)
			return APOLLOVOICE.APOLLO_VOICE_STATE_ERR;
		byte[] data = GameServer.get().voice(new String(fileId, StandardCharsets.UTF_8));
		if (data == null || !write(fileKey, data)) {
			callback(c -> c.onDownloadError(APOLLOVOICE.APOLLO_VOICE_HTTP_ERROR_DATA, "no such voice file"));
			return 0;
		}
		if (needPlay)
			PlayFile(fileKey);
		callback(c -> c.onDownloadDone());
		return 0;
	}

	@Implementation
	protected static synchronized int PlayFile(String filePath) {
		byte[] data = read(filePath);
		if (data == null)
			return APOLLOVOICE.APOLLO_VOICE_PATH_ACCESS;
		playPath = filePath;
		playEnd = SystemClock.uptimeMillis() + (long) (seconds(data) * 1000);
		return 0;
	}

	@Implementation
	protected static synchronized int StopPlayFile() {
		playPath = null;
		return 0;
	}

	/** 1 while a file plays, else 0. */
	@Implementation
	protected static synchronized int GetFilePlayState() {
		return playPath != null && SystemClock.uptimeMillis() < playEnd ? 1 : 0;
	}

	static float seconds(byte[] amr) {
		return Math.max(0, amr.length - AMR.length) / 50f;
	}

	static void callback(Consumer<APOLLOVOICECallback> call) {
		Object[] targets = { messageHandler, chatPie };
		new Handler(Looper.getMainLooper()).post(() -> {
			for (Object o : targets)
				if (o instanceof APOLLOVOICECallback)
					call.accept((APOLLOVOICECallback) o);
		});
	}

	static byte[] read(String path) {
		try {
			return path == null ? null : Files.readAllBytes(new File(path).toPath());
		} catch (IOException e) {
			return null;
		}
	}

	static boolean write(String path, byte[] data) {
		try {
			File f = new File(path);
			f.getAbsoluteFile().getParentFile().mkdirs();
			Files.write(f.toPath(), data);
			return true;
		} catch (IOException | RuntimeException e) {
			return false;
		}
	}
}
