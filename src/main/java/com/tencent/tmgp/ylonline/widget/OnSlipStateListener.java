/*
 * Callback a SlipButton reports to when a finger flips it, with its new checked state.
 */
package com.tencent.tmgp.ylonline.widget;

/**
 *         定义手指操作开关时所触发的事件的接口
 */
public interface OnSlipStateListener {
    public void onSlipStateChanged(SlipButton btn, boolean checked);
}
