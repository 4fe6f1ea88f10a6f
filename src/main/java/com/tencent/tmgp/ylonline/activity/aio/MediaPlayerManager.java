/*
 * Listens for item clicks on the chat list and tracks one playing record. play refuses when the
 * voice engine is not ready, stops whatever is playing, and starts the tapped record unless it was
 * the one already playing. A record whose file is empty or missing is fetched with its fileId
 * instead.
 */
package com.tencent.tmgp.ylonline.activity.aio;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.tencent.tmgp.ylonline.R;
import com.tencent.tmgp.ylonline.activity.BaseChatPie;
import com.tencent.tmgp.ylonline.app.BaseApplicationImpl;
import com.tencent.tmgp.ylonline.data.MessageForPtt;
import com.tencent.tmgp.ylonline.data.MessageRecord;
import com.tencent.tmgp.ylonline.jniapi.APOLLOVOICE;

import java.io.File;

/**
 * Plays the chat's voice messages through the voice library, one at a time. A tap on a voice row
 * plays it, fetching the file first when it is not on the device; a second tap while it plays
 * stops it.
 */
public class MediaPlayerManager implements AdapterView.OnItemClickListener {
	private final Context context;
	private MessageRecord playing;

	private MediaPlayerManager(Context context) {
		this.context = context;
	}

	public static MediaPlayerManager create(Context context) {
		return new MediaPlayerManager(context);
	}

	public void bind(ListView listView, ChatAdapter adapter, BaseChatPie chatPie) {
		listView.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Object item = parent.getItemAtPosition(position);
		// Only voice records react; a click on a text row is ignored here.
		if (item instanceof MessageForPtt)
			play((MessageRecord) item);
	}

	void play(MessageRecord record) {
		if (!BaseApplicationImpl.apolloVoiceReady) {
			Toast.makeText(context, R.string.apollo_init_error, Toast.LENGTH_SHORT).show();
			return;
		}
		// Read before stop clears playing: a tap on the current record while GetFilePlayState
		// returns 1 only stops it.
		boolean again = record == playing && APOLLOVOICE.GetFilePlayState() == 1;
		stop(true);
		if (again)
			return;
		playing = record;
		// File.length is 0 both for an empty file and for one that does not exist, so either case
		// goes to the download.
		if (new File(record.filePath).length() > 0)
			APOLLOVOICE.PlayFile(record.filePath);
		else
			APOLLOVOICE.DownloadVoiceFile(record.filePath, record.fileId, true);
	}

	public void stop(boolean unused) {
		// The engine is told to stop only when something was started and the engine is ready;
		// playing is cleared either way.
		if (playing != null && BaseApplicationImpl.apolloVoiceReady)
			APOLLOVOICE.StopPlayFile();
		playing = null;
	}

	/**
	 * Told whether a finger is off the list (true) or on it; playing does not depend on it.
	 */
	public void setPaused(boolean paused) {
	}

	public void release() {
		stop(false);
	}
}
