/*
 * Connects to the game server off the UI thread with up to three tries, using the
 * RoleCardManager's server URL. Back on the UI thread, success sends request 10002 with the
 * account card's roleidL over the manager's gameSession. Failure shows a warning dialog whose
 * button runs ErrorDialogListener, which calls logoutAndRestart on this task's connection and
 * activity.
 */
package com.tencent.tmgp.ylonline.app;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.tencent.tmgp.ylonline.R;
import com.tencent.tmgp.ylonline.data.DataCenter;
import com.tencent.tmgp.ylonline.utils.DialogUtil;
import com.tencent.tmgp.ylonline.utils.Logger;

public class SelectRoleTask extends AsyncTask
{
    final RoleCardManager connection;
    /**
     * May be null. onConnected checks it before building the dialog.
     */
    Activity activity = null;
    
    public SelectRoleTask(RoleCardManager roleCardManager, Activity activity) {
        connection = roleCardManager;
        this.activity = activity;
    }
    @Override
    protected Object doInBackground(Object[] params)
    {
        // The array given to execute must be a String[] at run time, or this cast throws
        // ClassCastException.
        return connect((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result)
    {
        onConnected((Boolean)result);
    }

    // Tries to connect up to three times, pausing between failed attempts.
    protected Boolean connect(String... params)
    {
        boolean bSuccess = false;
        int retry = 3;
        // --retry gives 2, 1, 0, so there are three tries, with a 500 ms sleep after each failure,
        // the last one included.
        while (--retry >= 0)
        {
            bSuccess = connection.connectGameServer(params[0],connection.getServerUrl());
            if (!bSuccess)
            {
                Logger.log("Barry GetRoleListTask", Log.INFO,
                        "ConectionToServer is fail!!!");
                try
                {
                    Thread.sleep(500);
                }
                catch (Exception e)
                {
                    Logger.log("merlin GetRoleListTask", Log.INFO,
                            "exception:" + e.getMessage());
                }
            }
            else
            {
                Logger.log("Barry", Log.INFO,
                "ConectionToServer is success!!!");
                break;
            }
        }
        return bSuccess;
    }

    protected void onConnected(Boolean result)
    {
        if (result)
        {
            // The request goes through connection.gameSession, not through
            // BaseApplicationImpl.sendRequest as in LoginTask.
            connection.gameSession.sendRequest(10002, DataCenter.getInstance().getAccountCard().roleidL);
        }
        else
        {
            // The dialog appears only when the current BaseActivity and this activity are both
            // resumed. Otherwise the failure passes silently.
            if(BaseActivity.getCurrentActivity().isResumed()&&activity!=null&&activity.isResumed()){
            DialogUtil
                    .createDialog(
                            activity,
                            R.layout.yl_warning_dialog,
                            activity.getResources().getString(
                                    R.string.dialog_warning_web),
                            activity.getResources().getString(
                                    R.string.service_stop), 0,
                            R.string.button_ok, null, new ErrorDialogListener(this))
                    .show();
            }
        }
    }
}
