// Stand-in for the maker's XEditText (com.tencent.widget): the chat's input field.
package com.tencent.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class XEditText extends EditText {

    public XEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
