/*
 * Posted from onRecorderStart so startRecording runs on the dialog handler's thread.
 */
package com.tencent.tmgp.ylonline.widget;

class StartRecordRunnable implements Runnable {
    final VoiceRecordDialog dialog;

    StartRecordRunnable(VoiceRecordDialog d) {
        dialog = d;
    }

    @Override
    public void run() {
        dialog.startRecording();
    }
}
