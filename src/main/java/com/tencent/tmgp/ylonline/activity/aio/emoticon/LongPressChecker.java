/*
 * Runnable run after a press has been held, to start the long-press action. recordAttachCount must
 * be called when it is scheduled. When run, it acts only if the layout is still attached, has not
 * been detached and reattached since, and still has a pressed view.
 */
package com.tencent.tmgp.ylonline.activity.aio.emoticon;

import android.view.accessibility.AccessibilityEvent;

class LongPressChecker implements Runnable {
    private int lastAttachCount;
    final EmoticonLinearLayout layout;

    LongPressChecker(EmoticonLinearLayout layout) {
        this.layout = layout;
    }

    public void recordAttachCount() {
        this.lastAttachCount = this.layout.windowAttachCount();
    }

    @Override // java.lang.Runnable
    public void run() {
        // The window attach count changes on each reattachment, so a check scheduled before a
        // detach does nothing.
        if (this.layout.getParent() != null && this.lastAttachCount == this.layout.windowAttachCount() && this.layout.pressedView != null) {
            EmoticonInfo info = (EmoticonInfo) this.layout.pressedView.getTag();
            if (info != null) {
                // Items the callback reports as draggable clear the press and get no long-press
                // handling.
                if (this.layout.callBack != null && this.layout.callBack.isItemDraggable(info)) {
                    this.layout.pressedView = null;
                    return;
                }
                this.layout.longPressTriggered = true;
                // Keeps the parent from taking over the rest of the gesture.
                this.layout.getParent().requestDisallowInterceptTouchEvent(true);
                this.layout.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_LONG_CLICKED);
                // Delete starts the repeat runnable; setting and add do nothing further; any other
                // item shows its popup.
                if ("delete".equals(info.type)) {
                    this.layout.repeatRunnable.run();
                } else if (!"setting".equals(info.type) && !"add".equals(info.type)) {
                    this.layout.showPopup(this.layout.pressedView, info);
                }
            }
        }
    }
}
