/*
 * Shows a full-screen push-to-talk panel whose views change with the recording state, animates a
 * ClipDrawable level meter and, when a press ends, decides whether to cancel, report too short or
 * send. handleTouch moves it between send and cancel zones; recorder callbacks arrive through
 * RecorderListener and are posted onto the handler's thread through small Runnable classes.
 * VoiceRecordHandler, RecordCountDownTimer and those runnables read and write tickCount,
 * inCountDown, levelDrawable, chatPanel and callback directly. The view starts in RECORD_PREPARED
 * and ignores every other state until RECORDING arrives.
 */
package com.tencent.tmgp.ylonline.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tencent.tmgp.ylonline.R;
import com.tencent.tmgp.ylonline.activity.BaseChatPie;
import com.tencent.tmgp.ylonline.utils.Logger;

@SuppressLint("NewApi")
public class VoiceRecordDialog extends Dialog implements com.tencent.util.RecorderListener {

    // view states
    static final int RECORD_PREPARED = 0;
    static final int RECORDING = 1;
    static final int RECORD_TO_SEND = 2;
    static final int RECORD_TO_SHORT = 3;
    static final int RECORD_TO_CANCEL = 4;
    static final int RECORD_COUNT_DOWN = 5;

    // handler messages
    static final int REFRESH = 1000;
    static final int RESET = 1001;
    static final int REFRESH_VOLUME_LEVEL = 1002;

    /**
     * ClipDrawable levels on the 0 to 10000 scale, where 10000 shows the whole meter image; steps
     * are 909 apart except the last, 8311 to 10000.
     */
    static final int levels [] = { 3766, 4675, 5584, 6493,
            7402, 8311, 10000 };

    /**
     * 909, the amplitude bucket width used by setVolumeLevel.
     */
    private static final int levelStep = (levels[1] - levels[0]);

    /**
     * 13: REFRESH frames run for tickCount 2 through 13, climbing from levels[1] to levels[6] and
     * back to levels[0].
     */
    static final int maxCount = levels.length * 2 - 1;

    TextView tipsText;
    TextView countDownText;
    private View pressureView;
    private ImageView pressureIcon;
    private ImageView levelImage;
    ClipDrawable levelDrawable;
    private CountDownTimer countDownTimer;
    /**
     * Y threshold for cancelling, set 130 px above each ACTION_DOWN; -1 until the first press.
     */
    private int startY = -1;
    BaseChatPie chatPanel;
    RecordCallback callback;

    private ProgressBar initProgress;
    int tickCount = 1;
    /**
     * Set by startCountDown and cleared by RecordCountDownTimer.onFinish; while set, moves at or
     * below the threshold choose RECORD_COUNT_DOWN instead of RECORD_TO_SEND.
     */
    boolean inCountDown = false;

    /**
     * The no-argument Handler binds to the Looper of the thread constructing the dialog, so posted
     * runnables and messages run there.
     */
    Handler handler = new VoiceRecordHandler(this);

    private int currentState = -1;

    public VoiceRecordDialog(Context context, RecordCallback callback, BaseChatPie chat) {
        super(context, R.style.Dialog_Fullscreen);
        this.callback = callback;
        this.chatPanel = chat;
        setContentView(R.layout.custom_record_dialog);
        initViews();
    }

    private int computeState(int x, int y) {
        // A press at y 900 sets startY to 770; moving to 760 gives RECORD_TO_CANCEL, while 800
        // gives RECORD_TO_SEND, or RECORD_COUNT_DOWN during the countdown.
        return y >= startY ? (inCountDown ? RECORD_COUNT_DOWN : RECORD_TO_SEND)
                : RECORD_TO_CANCEL;
    }

    void updateRecordingView(int state) {
        Logger.log("tester", Log.INFO, "CustomRecordDialog updateRecordingView  state: " + state);

        // While preparing, only RECORDING is accepted, and RECORDING itself is ignored while a
        // REFRESH frame is queued, so touch moves can't switch the view before recording has
        // started.
        if ( ((currentState == RECORD_PREPARED) && (state != RECORDING)) || (state == RECORDING) && (handler.hasMessages(REFRESH) == true)) {
            return;
        }

        switch (state) {
            case RECORD_TO_SHORT:
                pressureView.setVisibility(View.INVISIBLE);
                initProgress.setVisibility(View.INVISIBLE);
                countDownText.setVisibility(View.VISIBLE);
                countDownText.setBackgroundResource(R.drawable.voice_preasure_short);
                tipsText.setText(R.string.alert_short_record_time);
                break;
            case RECORDING:
            case RECORD_TO_SEND:
                pressureView.setVisibility(View.VISIBLE);
                initProgress.setVisibility(View.INVISIBLE);
                countDownText.setVisibility(View.INVISIBLE);
                tipsText.setText(R.string.record_state_recording);
                break;

            case RECORD_TO_CANCEL:
                pressureView.setVisibility(View.INVISIBLE);
                initProgress.setVisibility(View.INVISIBLE);
                countDownText.setVisibility(View.VISIBLE);
                countDownText.setText("");
                countDownText.setBackgroundResource(R.drawable.voice_preasure_cancel);
                tipsText.setText(R.string.record_listen_cancle_send);
                break;

            case RECORD_COUNT_DOWN:
                pressureView.setVisibility(View.INVISIBLE);
                initProgress.setVisibility(View.INVISIBLE);
                countDownText.setVisibility(View.VISIBLE);
                countDownText.setBackground(null);

                // Built and started once, counting down 11000 ms in 1000 ms ticks; later countdown
                // entries skip creating another.
                if (countDownTimer == null) {
                    countDownTimer = new RecordCountDownTimer(this, 11000, 1000);
                    countDownTimer.start();
                }

                tipsText.setText(R.string.record_state_recording);
                break;

            case RECORD_PREPARED:
                pressureView.setVisibility(View.INVISIBLE);
                countDownText.setVisibility(View.INVISIBLE);
                initProgress.setVisibility(View.VISIBLE);
                tipsText.setText(R.string.record_in_prepare);
                break;
            default:
                break;
        }

        // Stored for any state, including unknown ones, so finishRecording and setVolumeLevel see
        // what was last requested.
        currentState = state;
    }

    private void initViews() {
        initProgress = (ProgressBar) findViewById(R.id.voice_init_pb);
        pressureView = findViewById(R.id.voice_preasure);
        pressureIcon = (ImageView) findViewById(R.id.voice_preasure_iv);
        levelImage = (ImageView) findViewById(R.id.voice_preasure_level);
        levelDrawable = (ClipDrawable)levelImage.getDrawable();
        tipsText = (TextView)findViewById(R.id.voice_recording_tips_tv);
        countDownText = (TextView)findViewById(R.id.voice_count_down);

        showPrepare();
    }

    private void finishRecording() {
        if (Logger.isLoggable()) {
            Logger.d("CustomRecordDialog", Log.VERBOSE, "stop, time = " + System.currentTimeMillis());
        }

        if (this.callback != null) {
            // The last view state set by touch moves decides cancellation.
            if (currentState == RECORD_TO_CANCEL) {
                this.callback.onRecordCancel();
            } else {
                long stopRecordingMoment = System.currentTimeMillis();
                // Measured from chatPanel.getLastActivityTime(): 800 ms calls onRecordTooShort,
                // 1500 ms calls onRecordSend.
                long duration = stopRecordingMoment - chatPanel.getLastActivityTime();
                Logger.log("tester", Log.INFO, "record time === " + duration);

                if (duration < 1000) {
                    this.callback.onRecordTooShort();
                } else {
                    this.callback.onRecordSend();
                }
            }

        }
    }

    public void showPrepare() {
        updateRecordingView(RECORD_PREPARED);
    }

    public void setVolumeLevel(int maxAmp) {
        // During RECORDING the REFRESH animation owns the meter, and while preparing no level is
        // set.
        if (currentState == RECORDING || currentState == RECORD_PREPARED || levelDrawable == null) {
            return;
        }
        //3*...: 缩小3倍
        int index = Math.min(3*maxAmp/ levelStep, levels.length - 1);

        // Amplitude is tripled and bucketed by 909: maxAmp 400 gives 1200 / 909 = 1 and levels[1]
        // = 4675; 1818 or more caps at index 6.
        levelDrawable.setLevel(levels[index]);
    }
    public void handleTouch(MotionEvent event) {
        int action = event.getAction();
        int y = (int)event.getRawY();
        int x = (int)event.getRawX();

        if (action == MotionEvent.ACTION_DOWN) {
           // The cancel zone starts 130 raw screen pixels above the press point.
           this.startY = y - 130;

        } else if (action == MotionEvent.ACTION_MOVE) {
            int state = computeState(x, y);
            updateRecordingView(state);

        } else if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            finishRecording();

        }

    }

    @Override
    public void onRecorderStart(String recAbsolutePath) {

        if (Logger.isLoggable())
            Logger.d("AIO_AUDIO_PANEL", Log.VERBOSE, "PressToSpeakPanel.onRecorderStart() is called");

        // Timers and the PTT recording start on the calling thread; only the view switch is
        // posted.
        this.chatPanel.startRecordTimers();
        this.chatPanel.startPttRecord(recAbsolutePath);

        handler.post(new StartRecordRunnable(this));

    }

    @Override
    public void onRecorderError(String recAbsolutePath, int errorCode) {
        if (Logger.isLoggable())
            Logger.d("AIO_AUDIO_PANEL", Log.VERBOSE, "PressToSpeakPanel.onRecorderError() is called," + "path is:" + recAbsolutePath + ",errorCode is:" + errorCode);

        this.chatPanel.cancelPttAndResetUi(recAbsolutePath);
        // chatPanel cancels the PTT on the calling thread first; the UI reset is posted to the
        // handler's thread.
        handler.post(new CancelRecordRunnable(this));

    }

    public void startCountDown() {
        // Set before the view update so later touch moves keep the countdown state.
        this.inCountDown = true;
        updateRecordingView(RECORD_COUNT_DOWN);
    }

    @Override
    public void onRecorderEnd(String recAbsolutePath) {

        Logger.log("tester", Log.INFO, "onRecorderEnd path = " + recAbsolutePath);
        // cancel reason: 0 send, 1 cancelled, 2 too short
        if (chatPanel.getRecordCancelReason() == 0) {
            // Reason 0: the file is sent, then SendRecordRunnable calls callback.onRecordSend on
            // the handler thread; reasons other than 0, 1 and 2 do nothing.
            chatPanel.sendRecFile(recAbsolutePath);
            handler.post(new SendRecordRunnable(this));
            chatPanel.resetVoiceUi();
        }
        else if (chatPanel.getRecordCancelReason() == 1) {
            Logger.log("tester", Log.INFO, "onRecorderEnd RECORD_TO_CANCEL");
            chatPanel.cancelSendPtt(recAbsolutePath, false);
            chatPanel.resetVoiceUi();
        }
        else if (chatPanel.getRecordCancelReason() == 2) {
            Logger.log("tester", Log.INFO, "onRecorderEnd RECORD_TO_SHORT");
            // Reason 2: the too-short view shows briefly, then the RESET message stops volume
            // polling and resets the UI.
            updateRecordingView(RECORD_TO_SHORT);
            chatPanel.cancelSendPtt(recAbsolutePath, false);
            // delay 500ms
            handler.sendEmptyMessageDelayed(RESET,500);
        }
    }

    public void startRecording() {
        if (Logger.isLoggable()) {
            Logger.d("CustomRecordDialog", Log.VERBOSE, " start, time is " + System.currentTimeMillis());
        }

        updateRecordingView(RECORDING);

        if (levelDrawable != null)
            levelDrawable.setLevel(levels[0]);

        // Starts the REFRESH loop in VoiceRecordHandler at 20 ms per frame.
        handler.sendEmptyMessageDelayed(REFRESH, 20);
    }

    @Override
    protected void onStop() {
        if (Logger.isLoggable()) {
            Logger.d("CustomRecordDialog", Log.VERBOSE, "onStop, time = " + System.currentTimeMillis());
        }
        // Stops the level animation once the dialog stops.
        handler.removeMessages(REFRESH);
        super.onStop();
    }
}
