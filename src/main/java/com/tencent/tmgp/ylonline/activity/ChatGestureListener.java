/*
 * Closes the chat's input panel when the user touches the message area. Each gesture callback logs
 * when Logger is enabled, then calls hideInputIfShown, which reads the panel state held by the
 * shared BaseChatPie. Scrolling closes the panel only while the pie's suppressGesture flag is set;
 * show-press and confirmed single taps close it every time.
 */
package com.tencent.tmgp.ylonline.activity;

import android.content.Context;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.tencent.tmgp.ylonline.utils.Logger;

class ChatGestureListener extends GestureDetector.SimpleOnGestureListener {
    final BaseChatPie chatPie;

    ChatGestureListener(BaseChatPie chatPie) {
        this.chatPie = chatPie;
    }

    private void hideInputIfShown() {
        // In panel mode 1, the panel is hidden only when the soft keyboard is active on the input
        // field. Otherwise it is hidden when the panel view is VISIBLE.
        if (this.chatPie.panelContainer.getCurrentPanel() == 1) {
            // isActive checks whether inputEdit is the view the input method is currently serving,
            // so mode 1 closes only while typing in the chat box.
            if (((InputMethodManager) this.chatPie.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).isActive(this.chatPie.inputEdit)) {
                this.chatPie.panelContainer.hidePanel();
            }
        } else {
            View panelView = this.chatPie.panelContainer.getPanelView();
            if ((panelView != null) && (panelView.getVisibility() == View.VISIBLE)) {
                this.chatPie.panelContainer.hidePanel();
            }
        }
    }

    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (Logger.isEnabled()) {
            Logger.debug("MyOnGestureListener", Log.VERBOSE, "onScroll");
        }
        if (this.chatPie.suppressGesture) {
            hideInputIfShown();
        }
        // Returning false leaves the scroll unconsumed, so the scrolling view underneath still
        // scrolls.
        return false;
    }

    public void onShowPress(MotionEvent event) {
        if (Logger.isEnabled()) {
            Logger.debug("MyOnGestureListener", Log.VERBOSE, "onShowPress");
        }
        hideInputIfShown();
        super.onShowPress(event);
    }

    public boolean onSingleTapConfirmed(MotionEvent event) {
        if (Logger.isEnabled()) {
            Logger.debug("MyOnGestureListener", Log.VERBOSE, "onSingleTapConfirmed");
        }
        hideInputIfShown();
        // Returning false lets the tap also reach the normal click handling.
        return false;
    }
}
