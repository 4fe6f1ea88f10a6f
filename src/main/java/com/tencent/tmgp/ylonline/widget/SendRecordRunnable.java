/*
 * Posted after a sent recording to call the dialog's callback.onRecordSend on the handler's
 * thread.
 */
package com.tencent.tmgp.ylonline.widget;

class SendRecordRunnable implements Runnable {
    final VoiceRecordDialog dialog;

    SendRecordRunnable(VoiceRecordDialog d) {
        dialog = d;
    }

    @Override
    public void run() {
        dialog.callback.onRecordSend();
    }
}
