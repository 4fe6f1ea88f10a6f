/*
 * Reconnects to the game server with the RoleCardManager's server URL, making up to three tries
 * off the UI thread. Before the work starts, onPreExecute calls showJuhua on the current
 * BaseActivity. On success, hideJuhua is called and request 10002 is sent with the account card's
 * roleidL. On failure, the activity's ReconnectionError is called and CoreService is marked not
 * connected. Unlike the other tasks, it holds no Activity and shows no dialog of its own.
 */
package com.tencent.tmgp.ylonline.app;

import android.os.AsyncTask;
import android.util.Log;

import com.tencent.tmgp.ylonline.data.DataCenter;
import com.tencent.tmgp.ylonline.utils.Logger;

public class ServerUrlTask extends AsyncTask
{
    final RoleCardManager connection;

    public ServerUrlTask(RoleCardManager roleCardManager)
    {
        connection = roleCardManager;
    }

    @Override
    protected Object doInBackground(Object[] params)
    {
        // The array given to execute must be a String[] at run time; params[0] goes to
        // connectGameServer.
        return connect((String[]) params);
    }

    @Override
    protected void onPreExecute()
    {
        // Runs on the UI thread before doInBackground, so showJuhua comes before any connection
        // attempt.
        BaseActivity.getCurrentActivity().showJuhua();
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(Object result)
    {
        onReconnected((Boolean) result);
    }

    // Tries to reconnect up to three times, pausing between failed attempts.
    protected Boolean connect(String... params)
    {
        boolean bSuccess = false;
        int retry = 3;
        // --retry gives 2, 1, 0, so there are three tries; each failure sleeps 500 ms.
        while (--retry >= 0)
        {
            bSuccess = connection.connectGameServer(params[0],
                    connection.getServerUrl());
            if (!bSuccess)
            {
                Logger.log("merlin ReconnectionTask", Log.INFO,
                        "ConectionToServer is fail!!!");
                try
                {
                    Thread.sleep(500);
                }
                catch (Exception e)
                {
                    Logger.log("merlin ReconnectionTask", Log.INFO,
                            "exception:" + e.getMessage());
                }
            }
            else
            {
                Logger.log("merlin ReconnectionTask", Log.INFO,
                        "ConectionToServer is success!!!");
                break;
            }
        }
        return bSuccess;
    }

    protected void onReconnected(Boolean result)
    {
        if (result)
        {
            // hideJuhua is called only on this branch. The failure branch calls ReconnectionError
            // instead.
            BaseActivity.getCurrentActivity().hideJuhua();
            connection.gameSession.sendRequest(10002, DataCenter.getInstance()
                    .getAccountCard().roleidL);
        }
        else
        {
            BaseActivity.getCurrentActivity().ReconnectionError();
            CoreService.getInstance().setConnected(false);
        }
    }
}
