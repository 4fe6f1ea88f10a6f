/*
 * One checked flag picks both the background and the knob position. performClick flips it and
 * notifies, while setChecked only stores it and redraws.
 */
package com.tencent.tmgp.ylonline.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.tmgp.ylonline.R;

/**
 * An on/off switch: slip_bg_on or slip_bg_off with the slip_btn knob at the right (on) or the left
 * (off). A touch flips it and tells the listener; setChecked does not, as the listeners call it.
 */
public class SlipButton extends View {
    private final Drawable backgroundOn;
    private final Drawable backgroundOff;
    private final Drawable knob;
    private boolean checked;
    /**
     * At most one listener; a new one replaces the old.
     */
    private OnSlipStateListener listener;

    public SlipButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        backgroundOn = getResources().getDrawable(R.drawable.slip_bg_on);
        backgroundOff = getResources().getDrawable(R.drawable.slip_bg_off);
        knob = getResources().getDrawable(R.drawable.slip_btn);
        // Lets a tap reach performClick without any OnClickListener being set.
        setClickable(true);
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        invalidate();
    }

    public void setOnChangedListener(OnSlipStateListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean performClick() {
        // The new state is stored before the listener runs, so it matches the value passed.
        setChecked(!checked);
        if (listener != null)
            listener.onSlipStateChanged(this, checked);
        // The superclass call still runs any OnClickListener and plays the click sound.
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // The defaults are 52 by 28 dp; resolveSize takes an exact parent size or caps the default
        // at an AT_MOST limit.
        setMeasuredDimension(resolveSize((int) (52 * density), widthMeasureSpec), resolveSize((int) (28 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable background = checked ? backgroundOn : backgroundOff;
        background.setBounds(0, 0, getWidth(), getHeight());
        background.draw(canvas);
        // The knob is a square as tall as the view: at 104x56 it spans 48 to 104 when on and 0 to
        // 56 when off.
        int left = checked ? getWidth() - getHeight() : 0;
        knob.setBounds(left, 0, left + getHeight(), getHeight());
        knob.draw(canvas);
    }
}
