/*
 * Animates a view's background as plain white whose alpha moves linearly from one value to
 * another, recoloring the target on every frame instead of transforming it.
 */
package com.tencent.tmgp.ylonline.widget;

import android.graphics.Color;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

class BackgroundFadeAnimation extends Animation {

    private View target;
    private float fromAlpha;
    private float toAlpha;

    public BackgroundFadeAnimation(View target, float from, float to) {
        this.target = target;
        this.fromAlpha = from;
        this.toAlpha = to;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation transformation) {
        if (this.target != null) {
            // Linear blend driven by the interpolated time; with from 1 and to 0 at time 0.5,
            // alpha is 0.5 and the cast below gives 127.
            float alpha = this.fromAlpha + ((this.toAlpha - this.fromAlpha) * interpolatedTime);
            this.target.setBackgroundColor(Color.argb((int) (alpha * 255f), 255, 255, 255));
        }
    }

    @Override
    public boolean willChangeBounds() {
        return false;
    }

    @Override
    public boolean willChangeTransformationMatrix() {
        return false;
    }
}
