package com.tencent.tmgp.ylonline.app;

import android.app.DownloadManager;
import android.content.DialogInterface;
import android.content.IntentFilter;

import com.tencent.tmgp.ylonline.utils.DownloadUtil;

class BaseActivity$7 implements DialogInterface.OnClickListener {
	BaseActivity$7(BaseActivity activity, String apkUrl) {
		this.activity = activity;
		this.apkUrl = apkUrl;
	}

	final BaseActivity activity;
	final String apkUrl;

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Starts the APK download, then listens for the download-complete broadcast. A failed
		// registration is ignored. The prompt is then replaced by the update spinner.
		DownloadUtil.download(BaseApplicationImpl.getAppContext(), apkUrl);
		activity.updateBroadcastReceiver = new UpdateReceiver(
				activity);
		IntentFilter completeFilter = new IntentFilter(
				DownloadManager.ACTION_DOWNLOAD_COMPLETE);
		try {
			activity.registerReceiver(activity.updateBroadcastReceiver,
					completeFilter);
		} catch (Exception exception) {
		}
		activity.showUpdateJuhua();
		activity.updateDialog.dismiss();
		activity.updateDialog.cancel();
	}

}
