/*
 * Base panel that keeps the type passed at construction as panelId. getCount returns 0 and release
 * does nothing unless a subclass overrides them.
 */
package com.tencent.tmgp.ylonline.activity.aio.emoticon;

public abstract class EmoticonPanel {
    public int panelId;

    public int getCount() {
        return 0;
    }

    public void release() {
    }

    public EmoticonPanel(int type) {
        this.panelId = type;
    }
}
