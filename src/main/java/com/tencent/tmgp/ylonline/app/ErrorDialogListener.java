/*
 * Handles the button of the warning dialog that SelectRoleTask shows after failing to connect: it
 * calls logoutAndRestart on the task's RoleCardManager with the task's activity, then dismisses
 * the dialog.
 */
package com.tencent.tmgp.ylonline.app;

import android.app.Activity;
import android.content.DialogInterface;

class ErrorDialogListener implements DialogInterface.OnClickListener
{
    final SelectRoleTask task;

    ErrorDialogListener(SelectRoleTask task)
    {
        this.task = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        task.connection.logoutAndRestart((Activity) (task.activity));
        dialog.dismiss();
    }
}
