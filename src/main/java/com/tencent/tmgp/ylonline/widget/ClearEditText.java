/*
 * Watches its own text so the right compound drawable tracks whether it is empty, and treats a
 * tap-up over that drawable as a clear.
 */
package com.tencent.tmgp.ylonline.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.tencent.tmgp.ylonline.R;

/**
 * An EditText that shows a clear button (delete_button) at its right end while it holds text. A
 * tap on the button empties it.
 */
public class ClearEditText extends EditText implements TextWatcher {
    private final Drawable clearButton;

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        clearButton = getResources().getDrawable(R.drawable.delete_button);
        addTextChangedListener(this);
        // Sets the button for text given in the layout, which arrived before the watcher was
        // added.
        afterTextChanged(getText());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // getTotalPaddingRight spans the padding and the drawable: a width of 300 with 48 of it
        // takes taps at x 252 and beyond.
        if (event.getAction() == MotionEvent.ACTION_UP && length() > 0 && event.getX() >= getWidth() - getTotalPaddingRight())
            setText("");
        // EditText still gets the event, so focus and the cursor behave as usual.
        return super.onTouchEvent(event);
    }

    @Override
    public void afterTextChanged(Editable text) {
        Drawable[] drawables = getCompoundDrawables();
        // The other three drawables are kept; only the right one changes.
        setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], text.length() > 0 ? clearButton : null, drawables[3]);
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }
}
