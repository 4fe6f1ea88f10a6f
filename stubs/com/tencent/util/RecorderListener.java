// Stand-in for the maker's recorder listener (com.tencent.util): what a VoiceRecorder reports.
package com.tencent.util;

public interface RecorderListener {

    void onRecorderStart(String path);

    void onRecorderError(String path, int errorCode);

    void onRecorderEnd(String path);
}
