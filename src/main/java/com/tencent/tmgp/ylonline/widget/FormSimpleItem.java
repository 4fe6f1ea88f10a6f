/*
 * Builds its two children in code, so callers reach them only through the three setters, which
 * forward to the title and the switch.
 */
package com.tencent.tmgp.ylonline.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A settings row: a title at the left, a SlipButton at the right. setItemStatus sets the switch
 * without telling the listener; a touch on the switch tells it.
 */
public class FormSimpleItem extends LinearLayout {
    private final TextView title;
    private final SlipButton slipButton;

    public FormSimpleItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        // 12 dp on each side, which is 24 px at density 2.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
        title = new TextView(context);
        // Width 0 with weight 1 lets the title take the room left over, which pushes the switch to
        // the right end.
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        // No attributes, so the switch takes its default size.
        slipButton = new SlipButton(context, null);
        addView(slipButton);
    }

    public void setItemTitle(int resId) {
        title.setText(resId);
    }

    public void setItemStatus(boolean checked) {
        slipButton.setChecked(checked);
    }

    public void setItemChangedListener(OnSlipStateListener listener) {
        slipButton.setOnChangedListener(listener);
    }
}
