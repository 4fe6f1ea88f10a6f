/*
 * Adds nothing to FormSimpleItem, so a layout uses it the same way under its own name.
 */
package com.tencent.tmgp.ylonline.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A row of the country-war push settings: the same title and switch as FormSimpleItem.
 */
public class CountryPushSetSlipbutton extends FormSimpleItem {

    public CountryPushSetSlipbutton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
