/*
 * createDialog fills a CustomDialog's title, message and two buttons. It uses setButton, which
 * either hides a button or wires it to its listener.
 */
package com.tencent.tmgp.ylonline.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.tencent.tmgp.ylonline.R;
import com.tencent.widget.CustomDialog;

/**
 * Builds the app's warning dialogs; the caller shows them.
 */
public class DialogUtil {

    /**
     * layout holds the ids dialogTitle, dialogText, dialogLeftBtn and dialogRightBtn. A button
     * text of 0 hides that button. A button calls its listener (which may be null), then
     * dismisses the dialog.
     */
    public static CustomDialog createDialog(Context context, int layout, String title, String message,
            int leftText, int rightText, DialogInterface.OnClickListener left, DialogInterface.OnClickListener right) {
        CustomDialog dialog = new CustomDialog(context, layout);
        ((TextView) dialog.findViewById(R.id.dialogTitle)).setText(title);
        // The message goes through CustomDialog's own setMessage, not a lookup of dialogText here.
        dialog.setMessage(message);
        // The left button reports BUTTON_NEGATIVE as which, and the right one BUTTON_POSITIVE.
        setButton(dialog, R.id.dialogLeftBtn, leftText, left, DialogInterface.BUTTON_NEGATIVE);
        setButton(dialog, R.id.dialogRightBtn, rightText, right, DialogInterface.BUTTON_POSITIVE);
        return dialog;
    }

    private static void setButton(final CustomDialog dialog, int id, int text,
            final DialogInterface.OnClickListener listener, final int which) {
        TextView button = (TextView) dialog.findViewById(id);
        if (text == 0) {
            // GONE also frees the button's space, and no click handler is set.
            button.setVisibility(View.GONE);
            return;
        }
        // text is a string resource id, not a literal.
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs before dismiss, so it still sees the dialog showing.
                if (listener != null)
                    listener.onClick(dialog, which);
                dialog.dismiss();
            }
        });
    }
}
