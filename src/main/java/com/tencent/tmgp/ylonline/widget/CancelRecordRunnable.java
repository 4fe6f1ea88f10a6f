/*
 * Posted from the recorder error callback to reset the chat panel's voice UI on the dialog
 * handler's thread.
 */
package com.tencent.tmgp.ylonline.widget;

class CancelRecordRunnable implements Runnable {
    final VoiceRecordDialog dialog;

    CancelRecordRunnable(VoiceRecordDialog d) {
        dialog = d;
    }

    @Override
    public void run() {
        dialog.chatPanel.resetVoiceUi();
    }
}
