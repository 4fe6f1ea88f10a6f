/*
 * Connects to the game server off the UI thread, making up to three tries. Back on the UI thread,
 * success sends the application's request 10009. On failure it shows a warning dialog whose button
 * runs ServerErrorListener, which calls logoutAndRestart. The RoleCardManager and Activity are
 * kept in fields so that listener can reach them through the task.
 */
package com.tencent.tmgp.ylonline.app;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.tencent.tmgp.ylonline.R;
import com.tencent.tmgp.ylonline.utils.DialogUtil;
import com.tencent.tmgp.ylonline.utils.Logger;

public class LoginTask extends AsyncTask
{
    final RoleCardManager connection;
    /**
     * May be null. showResult checks it before building the dialog, and ServerErrorListener passes
     * it on unchecked.
     */
    Activity activity = null;
    
    public LoginTask(RoleCardManager roleCardManager, Activity activity) {
        connection = roleCardManager;
        this.activity = activity;
    }

    @Override
    protected Object doInBackground(Object[] params)
    {
        // The array given to execute must be a String[] at run time; params[0] is passed to
        // connectGameServer.
        return connect((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result)
    {
        showResult((Boolean)result);
    }

    // Tries to connect up to three times, pausing between failed attempts.
    protected Boolean connect(String... params)
    {
        boolean bSuccess = false;
        // --retry gives 2, 1, 0, so there are three tries. Each failed try, including the last,
        // sleeps 500 ms, so three failures take at least 1.5 s.
        int retry = 3;
        while (--retry >= 0)
        {
            // The second argument is null here, while SelectRoleTask and ServerUrlTask pass
            // connection.getServerUrl().
            bSuccess = connection.connectGameServer(params[0], null);
            if (!bSuccess)
            {
                Logger.log("Barry ConnectServerTask", Log.INFO,
                        "ConectionToServer is fail !!!");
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

    protected void showResult(Boolean result)
    {
        if (result)
        {
            BaseApplicationImpl.getInstance().sendRequest(10009, null);
        }
        else
        {   
            // The dialog appears only if the current BaseActivity and this task's activity are
            // both resumed. Otherwise a failed connection shows nothing and no listener runs.
            if(BaseActivity.getCurrentActivity().isResumed()&&activity!=null&&activity.isResumed()){
            DialogUtil
                    .createDialog(
                            activity,
                            R.layout.yl_warning_dialog,
                            activity.getResources().getString(
                                    R.string.dialog_warning_web),
                            activity.getResources().getString(
                                    R.string.service_stop), 0,
                            R.string.button_ok, null, new ServerErrorListener(this))
                    .show();
            }
        }
    }
}
