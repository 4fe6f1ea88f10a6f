/*
 * Timer task that forwards each timer tick to a Handler as an empty message, so the picker work
 * runs on the handler's thread rather than the Timer thread.
 */
package com.tencent.tmgp.ylonline.widget;

import android.os.Handler;

import java.util.TimerTask;

/**
 * description: pickerView 定时器任务类
 *
 */
class PickerTimerTask extends TimerTask {

    final PickerView pickerView;

    Handler handler;

    public PickerTimerTask(PickerView pickerView, Handler handler) {
        this.pickerView = pickerView;
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.sendMessage(handler.obtainMessage());
    }
}
