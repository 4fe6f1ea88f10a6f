/*
 * Downloads a head picture from a URL, saves it to the account card's head picture file, and
 * reports the saved path to the application. doInBackground passes the URL to downloadHeadPic off
 * the UI thread. That method makes the directory if it is missing, fetches the picture with a new
 * Apache HttpClient and copies the body to the file. The path it returns, or null on failure,
 * reaches showHeadPic through onPostExecute on the UI thread.
 */
package com.tencent.tmgp.ylonline.app;

import android.os.AsyncTask;
import android.util.Log;

import com.tencent.tmgp.ylonline.data.AccountCard;
import com.tencent.tmgp.ylonline.data.DataCenter;
import com.tencent.tmgp.ylonline.utils.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class HeadPicTask extends AsyncTask
{
    @Override
    protected Object doInBackground(Object[] params)
    {
        // The array given to execute must be a String[] at run time, or this cast throws
        // ClassCastException.
        return downloadHeadPic((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result)
    {
        showHeadPic((String) result);
    }

    protected String downloadHeadPic(String... params)
    {
        // Only params[0] is read, as the URL. The directory comes from AccountCard, and the file
        // name comes from the DataCenter's account card.
        String url = params[0];
        String dir = AccountCard.getQQHeadPicDir();
        String path = null;
        try
        {
            Logger.logDebug("Merlin", Log.INFO, "url:" + url + "  path:"
                    + dir);
            File file = new File(dir);
            if (!file.exists())
            {
                Logger.logDebug("Merlin", Log.INFO, "file[" + dir
                        + "] not exists ,create it");
                // A failed mkdirs is only logged and the download still runs. Opening the file in
                // the missing directory then throws, and the catch below turns that into a null
                // path.
                if (file.mkdirs())
                {
                    Logger.logDebug("Merlin", Log.INFO, "mkdir[" + dir
                            + "] ok");
                }
                else
                {
                    Logger.logDebug("Merlin", Log.INFO, "mkdir[" + dir
                            + "] fail");
                }
            }
            
            // The path is returned only if the picture was saved; a failed request or write
            // returns null.
            path = DataCenter.getInstance().getAccountCard().getQQHeadPicFileName();
            
            HttpClient httpClient = new DefaultHttpClient();
            HttpGet httpGet = new HttpGet(url);
            // Only a response with status 200 and a body is saved to the file.
            HttpResponse httpResponse = httpClient.execute(httpGet);
            HttpEntity entity = httpResponse.getEntity();

            if (entity != null && httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
            {
                Logger.logDebug("Merlin", Log.INFO, "entiry");

                InputStream is = entity.getContent();
                File picFile = new File(path);

                if (!picFile.exists())
                {
                    Logger.logDebug("Merlin", Log.INFO, "file[" + path
                            + "] not exists ,create it");
                    // The result of createNewFile is only logged. FileOutputStream creates or
                    // truncates the file either way, so an older picture at this path is
                    // overwritten.
                    if (picFile.createNewFile())
                    {
                        Logger.logDebug("Merlin", Log.INFO, "create file["
                                + path + "] ok");
                    }
                    else
                    {
                        Logger.logDebug("Merlin", Log.INFO, "create file["
                                + path + "] fail");
                    }
                }

                OutputStream os = new FileOutputStream(picFile);

                int length = -1;
                byte[] bytes = new byte[2048];

                // Copies in 2048-byte chunks until read returns -1. A 5000-byte picture takes
                // reads of 2048, 2048 and 904. Both streams are closed even if the copy throws;
                // closing the response's stream releases its connection.
                try
                {
                    while ((length = is.read(bytes)) != -1)
                    {
                        os.write(bytes, 0, length);
                    }
                }
                finally
                {
                    os.close();
                    is.close();
                }
            }
            else
            {
                Logger.log("Merlin", Log.INFO, "no entiry");
                path = null;
            }
        }
        catch (Exception e)
        {
            Logger.log("Merlin", Log.INFO, "exception:[" + e.getMessage()
                    + "]");
            path = null;
        }
        Logger.logDebug("Merlin", Log.INFO, "path:[" + path + "]");
        return path;
    }

    protected void showHeadPic(String result)
    {
        Logger.logDebug("Merlin", Log.INFO, "result:" + result);
        // Runs on the UI thread. result is null if the picture was not saved, which is a failure.
        BaseApplicationImpl.getInstance().getBusinessHandler(1).notifyResult(30011,result != null,result);
    }
}
