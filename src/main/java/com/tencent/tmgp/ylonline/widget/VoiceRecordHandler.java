/*
 * Runs the dialog's timed work on its thread through three messages: REFRESH animates the meter up
 * and down in 20 ms frames, then, unless chatPanel reports reason 1 or 2, switches to
 * RECORD_TO_SEND and starts REFRESH_VOLUME_LEVEL polling every 200 ms; RESET stops that polling
 * and resets the chat panel's voice UI.
 */
package com.tencent.tmgp.ylonline.widget;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.tencent.tmgp.ylonline.R;
import com.tencent.tmgp.ylonline.app.BaseActivity;
import com.tencent.tmgp.ylonline.app.BaseApplicationImpl;
import com.tencent.tmgp.ylonline.jniapi.APOLLOVOICE;

class VoiceRecordHandler extends Handler {

    final VoiceRecordDialog dialog;

    VoiceRecordHandler(VoiceRecordDialog owner) {
        this.dialog = owner;

    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == VoiceRecordDialog.REFRESH) {
            dialog.tickCount++;

            if (dialog.levelDrawable != null) { //整个动画耗时maxCount * 20ms
                //double up and then down the specified duration
                int level = VoiceRecordDialog.levels[VoiceRecordDialog.levels.length - Math.abs(VoiceRecordDialog.levels.length - dialog.tickCount) - 1] ;
                dialog.levelDrawable.setLevel(level);
            }

            if (dialog.tickCount < VoiceRecordDialog.maxCount) {
                // Another frame is queued until tickCount reaches 13.
                dialog.handler.sendEmptyMessageDelayed(VoiceRecordDialog.REFRESH, 20);
            }
            else {
                // 1: cancelled, 2: too short
                if ((dialog.chatPanel.getRecordCancelReason() == 1)
                        || (dialog.chatPanel.getRecordCancelReason() == 2))
                {
                    return ;
                }
                // Leaving RECORDING also lets setVolumeLevel drive the meter, polled from now on.
                dialog.updateRecordingView(VoiceRecordDialog.RECORD_TO_SEND);
                dialog.handler.sendEmptyMessageDelayed(VoiceRecordDialog.REFRESH_VOLUME_LEVEL, 200);
            }

        } else if (msg.what == VoiceRecordDialog.RESET) {
            dialog.handler.removeMessages(VoiceRecordDialog.REFRESH_VOLUME_LEVEL);
            dialog.chatPanel.resetVoiceUi();

        } else if (msg.what == VoiceRecordDialog.REFRESH_VOLUME_LEVEL) {
            if (BaseApplicationImpl.apolloVoiceReady) {
                // The mic level is divided by 8 before setVolumeLevel buckets it.
                int volumeLevel = APOLLOVOICE.GetMicLevel() / 8;
                dialog.setVolumeLevel(volumeLevel);

                if (dialog.chatPanel.isRecordingActive()) {
                    // Polling continues only while chatPanel reports recording as active.
                    dialog.handler.sendEmptyMessageDelayed(VoiceRecordDialog.REFRESH_VOLUME_LEVEL, 200);
                }
                else {
                    dialog.handler.removeMessages(VoiceRecordDialog.REFRESH_VOLUME_LEVEL);
                }
            }
            else {
                int tips = R.string.apollo_init_error;
                // Without the voice engine a toast is shown and nothing is rescheduled, so polling
                // stops.
                Toast.makeText(BaseActivity.getCurrentActivity(), tips, Toast.LENGTH_SHORT).show();
            }
        }
        super.handleMessage(msg);
    }
}
