/*
 * A bare View subclass with no state, drawing or measuring of its own beyond View's.
 */
package com.tencent.tmgp.ylonline.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The picker that PickerTimerTask ticks for. No screen shows one.
 */
public class PickerView extends View {

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
