/*
 * Delayed long-press check for ClassicEmoticonPanelView. saveAttachCount records the window attach
 * count when the press starts. run marks the press as long only if the view is still attached, has
 * not been re-attached since, and still has a selection and page items; otherwise it clears the
 * selection.
 */
package com.tencent.tmgp.ylonline.activity.aio.emoticon;

import android.view.accessibility.AccessibilityEvent;

class PendingPressRunnable implements Runnable {
    final ClassicEmoticonPanelView panelView;
    private int attachCount;

    PendingPressRunnable(ClassicEmoticonPanelView panelView) {
        this.panelView = panelView;
    }

    public void saveAttachCount() {
        this.attachCount = this.panelView.windowAttachCount();
    }

    @Override
    public void run() {
        if (this.panelView.getParent() != null && this.attachCount == this.panelView.windowAttachCount() && this.panelView.selectedIndex != -1 && this.panelView.pageItems != null) {
            this.panelView.longPressed = true;
            // Once the long press holds, ancestors are kept from intercepting the rest of the
            // gesture.
            this.panelView.getParent().requestDisallowInterceptTouchEvent(true);
            this.panelView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_LONG_CLICKED);
            // At selectedIndex 20, the panel's repeatRunnable is run right away.
            if (this.panelView.selectedIndex == 20) {
                this.panelView.repeatRunnable.run();
            }
        } else {
            this.panelView.selectedIndex = -1;
        }

    }
}
