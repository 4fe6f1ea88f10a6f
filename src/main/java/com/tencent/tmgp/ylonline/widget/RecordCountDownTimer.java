/*
 * Counts down the dialog's recording time: each tick writes the whole seconds left into the
 * countdown text, and finishing clears inCountDown and resets the chat panel's voice UI.
 */
package com.tencent.tmgp.ylonline.widget;

import android.os.CountDownTimer;

import com.tencent.tmgp.ylonline.R;

class RecordCountDownTimer extends CountDownTimer {

    final VoiceRecordDialog dialog;

    RecordCountDownTimer(VoiceRecordDialog owner, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.dialog = owner;
    }

    @Override
    public void onFinish() {
        dialog.inCountDown = false;
        dialog.chatPanel.resetVoiceUi();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Skipped while the cancel prompt is shown, so the cleared countdown text stays empty.
        if (!dialog.tipsText.getText().equals(dialog.getContext().getResources().getString(R.string.record_listen_cancle_send)))
        {
            // Integer division: 9500 ms left shows 9.
            dialog.countDownText.setText(millisUntilFinished / 1000 +"");
        }
    }
}
