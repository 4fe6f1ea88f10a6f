// Stand-in for the maker's voice recorder (com.tencent.util): it records through the voice library
// (APOLLOVOICE.StartRecord / StopRecord) into the given file and reports to its RecorderListener.
package com.tencent.util;

import com.tencent.tmgp.ylonline.jniapi.APOLLOVOICE;

public class VoiceRecorder {
    /** The file of the current or last recording. */
    public String pttPath;
    private RecorderListener listener;
    private boolean recording;

    public void setListener(RecorderListener listener) {
        this.listener = listener;
    }

    public void start(String path) {
        pttPath = path;
        int ret = APOLLOVOICE.StartRecord(path);
        recording = ret == APOLLOVOICE.APOLLO_VOICE_SUCC;
        if (recording)
            listener.onRecorderStart(path);
        else
            listener.onRecorderError(path, ret);
    }

    public void stop() {
        if (!recording)
            return;
        recording = false;
        int ret = APOLLOVOICE.StopRecord(false);
        if (ret == APOLLOVOICE.APOLLO_VOICE_SUCC)
            listener.onRecorderEnd(pttPath);
        else
            listener.onRecorderError(pttPath, ret);
    }

    public boolean isRecording() {
        return recording;
    }
}
