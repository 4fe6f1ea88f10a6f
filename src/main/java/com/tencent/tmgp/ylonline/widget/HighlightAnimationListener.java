/*
 * Swaps a blinking view's background for the length of its highlight animation and puts the saved
 * background back when the animation ends.
 */
package com.tencent.tmgp.ylonline.widget;

import android.graphics.drawable.Drawable;
import android.view.animation.Animation;

class HighlightAnimationListener implements Animation.AnimationListener {

    Drawable originalBackground;
    final HighlightBlinkTask owner;

    public HighlightAnimationListener(HighlightBlinkTask owner) {
        this.owner = owner;
        // Captured at construction, so the listener must be built before the animation changes the
        // background.
        this.originalBackground = this.owner.view.getBackground();
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.owner.view.clearAnimation();
        this.owner.view.setBackgroundDrawable(this.originalBackground);
        // Dropped after restoring so the listener holds no drawable.
        this.originalBackground = null;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        this.owner.view.setBackgroundResource(android.R.color.white);
    }
}
