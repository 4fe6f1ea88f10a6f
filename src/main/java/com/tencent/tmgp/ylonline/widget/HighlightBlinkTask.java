/*
 * Runs a one-off highlight on a list row: a white background fades out over 700 ms and back in
 * over the next 700 ms, with HighlightAnimationListener restoring the original background
 * afterwards.
 */
package com.tencent.tmgp.ylonline.widget;

import android.view.View;
import android.view.animation.AnimationSet;

class HighlightBlinkTask implements Runnable {

    final View view;
    final ListViewScroller scroller;

    HighlightBlinkTask(ListViewScroller owner, View target) {
        this.scroller = owner;
        this.view = target;
    }

    @Override
    public void run() {
        BackgroundFadeAnimation out = new BackgroundFadeAnimation(this.view, 1f, 0f);
        out.setFillEnabled(true);
        out.setDuration(700L);
        BackgroundFadeAnimation in = new BackgroundFadeAnimation(view, 0f, 1f);
        in.setFillEnabled(true);
        // An offset equal to the first duration makes the fade-in start exactly when the fade-out
        // ends, 1400 ms in total.
        in.setStartOffset(700L);
        in.setDuration(700L);

        final AnimationSet set = new AnimationSet(true);
        set.addAnimation(out);
        set.addAnimation(in);
        // Fill-after holds the fade-in's last frame until onAnimationEnd restores the background.
        in.setFillAfter(true);
        set.setAnimationListener(new HighlightAnimationListener(this));

        this.view.startAnimation(set);
    }
}
