// Stand-in for the maker's CustomDialog (com.tencent.widget): a dialog without a title bar over
// the layout it is given, whose message sits in R.id.dialogText. DialogUtil fills it.
package com.tencent.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.tencent.tmgp.ylonline.R;

public class CustomDialog extends Dialog {

    public CustomDialog(Context context, int layout) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layout);
    }

    public void setMessage(String message) {
        ((TextView) findViewById(R.id.dialogText)).setText(message);
    }
}
