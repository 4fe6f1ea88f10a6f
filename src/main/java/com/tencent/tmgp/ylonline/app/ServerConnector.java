/*
 * Turns numbered commands into native SendData calls and builds a typed request body for most of
 * them. It also fetches the tdir server list: initTdir creates and initializes tdir, then starts
 * pollRunnable. pollRunnable passes the list to MessageHandler as kind 9999, or shows a
 * network-error dialog once its retries run out. The dialog field holds whatever error dialog is
 * currently shown.
 */
package com.tencent.tmgp.ylonline.app;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.tencent.tmgp.ylonline.R;
import com.tencent.tmgp.ylonline.activity.MainActivity;
import com.tencent.tmgp.ylonline.activity.SelectRollActivity;
import com.tencent.tmgp.ylonline.jniapi.CTGCPAPI;
import com.tencent.tmgp.ylonline.pb.ChannelRequest;
import com.tencent.tmgp.ylonline.pb.GiftRequest;
import com.tencent.tmgp.ylonline.pb.IntParamRequest;
import com.tencent.tmgp.ylonline.pb.IntParamRequestBuilder;
import com.tencent.tmgp.ylonline.pb.IntValueRequest;
import com.tencent.tmgp.ylonline.pb.IntValueRequestBuilder;
import com.tencent.tmgp.ylonline.pb.ListRequest;
import com.tencent.tmgp.ylonline.pb.ProfileRequest;
import com.tencent.tmgp.ylonline.pb.QueryRequest;
import com.tencent.tmgp.ylonline.pb.RangeRequest;
import com.tencent.tmgp.ylonline.pb.RangeRequestBuilder;
import com.tencent.tmgp.ylonline.pb.RoleQueryRequest;
import com.tencent.tmgp.ylonline.pb.RoleQueryRequestBuilder;
import com.tencent.tmgp.ylonline.pb.ServerIdRequest;
import com.tencent.tmgp.ylonline.pb.ServerIdRequestBuilder;
import com.tencent.tmgp.ylonline.pb.StatusRequest;
import com.tencent.tmgp.ylonline.pb.UinRequest;
import com.tencent.tmgp.ylonline.pb.UinRequestBuilder;
import com.tencent.tmgp.ylonline.utils.DialogUtil;
import com.tencent.tmgp.ylonline.utils.Logger;
import com.tencent.widget.CustomDialog;

public class ServerConnector {

	/**
	 * Set by showErrorDialog and cleared by resetDialog, which dismisses it first if it is
	 * showing.
	 */
	public CustomDialog dialog;
	/**
	 * Counts failed polls since the last success or give-up, and both of those reset it to 0.
	 */
	public int retryCount = 0;
	/**
	 * The Handler binds to the Looper of the thread that constructs this object, and pollRunnable
	 * runs on that thread.
	 */
	public Handler handler = new Handler();
	// Polls the tdir server list every 500 ms, giving up after 20 attempts.
	public Runnable pollRunnable = new Runnable() {
		@Override
		public void run() {
			// A return of 102 ends polling with a read of the server list; any other value counts
			// as a failed poll.
			if (CTGCPAPI.TimerUpdateTdir() == 102) {
				String tdirList = CTGCPAPI.GetServerList();
				Logger.log("HectorMainService", Log.INFO, tdirList);
				((MessageHandler) BaseApplicationImpl.getInstance().getBusinessHandler(0))
						.onReceive(9999, tdirList);
				// Removing callbacks drops any pending copy, so polling stops here.
				handler.removeCallbacks(this);
				retryCount = 0;
			} else {
				// Counts 0 to 19 each repost once. With the first post from initTdir, there are 21
				// polls, about 10.5 seconds, before the 21st failure shows the dialog.
				if (retryCount < 20) {
					handler.postDelayed(this, 500);
					retryCount++;
				} else {
					handler.removeCallbacks(this);
					retryCount = 0;
					resetDialog();
				}
			}
		}
	};

	/**
	 * Commands not listed are ignored. Only the uin and range senders check the parameter type;
	 * the others cast directly, so a wrong type or a null fails with an exception.
	 */
	void dispatch(int cmd, Object parameter) {

		switch (cmd) {
		case 1001:
			sendVersionInfo();
			break;
		case 9999:
			initTdir();
			break;
		case 10001:
			sendUinRequest(parameter);
			break;
		case 10002:
			sendRangeRequest(parameter);
			break;
		case 10003:
			sendServerIdRequest(parameter);
			break;
		case 10004:
			sendRoleQuery(parameter);
			break;
		case 10005:
			sendListRequest();
			break;
		case 10007:
			sendStatusRequest();
			break;
		case 10010:
			sendIntParam(parameter);
			break;
		case 10009:
			sendCommand(cmd);
			break;
		case 10015:
			sendIntValue(parameter);
			break;
		case 10016:
			sendQueryRequest();
			break;
		case 10012:
			sendChannelRequest();
			break;
		case 10013:
			sendProfileRequest();
			break;
		case 10014:
			sendGiftRequest();
			break;
		default:
			break;
		}
	}

	private void sendUinRequest(Object parameter) {

		if (parameter instanceof String) {
			String acc = (String) parameter;
			UinRequestBuilder req = UinRequest.newBuilder();
			// keep only the low 32 bits of the account number
			req.setUin((int) (Long.valueOf(acc).longValue() & 0xFFFFFFFFL));
			CTGCPAPI.SendData(10001, null, req.build().toByteArray());
		}
	}

	private void sendRangeRequest(Object parameter) {

		if (parameter instanceof long[]) {
			// The array must hold at least two values, a start and a count, and the count is
			// narrowed to int.
			long[] range = (long[]) parameter;
			RangeRequestBuilder req = RangeRequest.newBuilder();
			req.setStart(range[0]);
			req.setCount((int) range[1]);

			CTGCPAPI.SendData(10002, null, req.build().toByteArray());
		}
	}

	private void sendServerIdRequest(Object parameter) {

		ServerIdRequestBuilder req = ServerIdRequest.newBuilder();
		// The parameter must be a non-null Long, because unboxing a null throws.
		req.setServerId((Long) parameter);
		CTGCPAPI.SendData(10003, null, req.build().toByteArray());
	}

	private void sendRoleQuery(Object parameter) {

		RoleQueryRequestBuilder req = RoleQueryRequest.newBuilder();
		req.setId(((Long) parameter).longValue());
		CTGCPAPI.SendData(10004, null, req.build().toByteArray());
	}

	private void sendListRequest() {

		CTGCPAPI.SendData(10005, null, ListRequest.newBuilder().build().toByteArray());
	}

	private void sendStatusRequest() {

		CTGCPAPI.SendData(10007, null, StatusRequest.newBuilder().build().toByteArray());
	}

	private void sendIntParam(Object parameter) {

		IntParamRequestBuilder req = IntParamRequest.newBuilder();
		// The parameter must be a non-null Integer.
		req.setValue((Integer) parameter);
		CTGCPAPI.SendData(10010, null, req.build().toByteArray());
	}

	private void sendCommand(int cmd) {
		// Unlike the other requests, this one sends an empty string and no body bytes.
		CTGCPAPI.SendData(cmd, "", null);
	}

	private void sendIntValue(Object parameter) {

		IntValueRequestBuilder req = IntValueRequest.newBuilder();
		req.setValue((Integer) parameter);
		CTGCPAPI.SendData(10015, null, req.build().toByteArray());
	}

	private void sendQueryRequest() {

		CTGCPAPI.SendData(10016, null, QueryRequest.newBuilder().build().toByteArray());
	}

	private void sendChannelRequest() {

		CTGCPAPI.SendData(10012, null, ChannelRequest.newBuilder().build().toByteArray());
	}

	private void sendProfileRequest() {

		CTGCPAPI.SendData(10013, null, ProfileRequest.newBuilder().build().toByteArray());
	}

	private void sendGiftRequest() {

		CTGCPAPI.SendData(10014, null, GiftRequest.newBuilder().build().toByteArray());
	}

	private void sendVersionInfo() {

		// The version goes as text in the form "version=<name>" with a null body.
		CTGCPAPI.SendData(1001, "version=" + BaseApplicationImpl.getInstance().getVersionName(), null);
	}

	private void initTdir() {

		// Polling starts only when both CreateTdir and InitTdir return 0; any other result ends
		// here silently, with no dialog.
		if (CTGCPAPI.CreateTdir() == 0) {
			// The "T_DIR" entry must be registered, since its paths are read without a null check.
			TdirEntry tdirConfig = ConfigRegistry.getInstance().getEntry("T_DIR");
			int initRet = CTGCPAPI.InitTdir(tdirConfig.tdirPath, tdirConfig.serverConfigPath, 2100225);
			if (initRet == 0) {
				handler.postDelayed(pollRunnable, 500);
			}
		}
	}

	public ServerConnector() {
	}

	/**
	 * Any old dialog is discarded first, so a new error dialog is always shown, even if none
	 * existed before.
	 */
	public void resetDialog() {
		if (dialog != null) {
			if (dialog.isShowing()) {
				dialog.dismiss();
			}
			dialog = null;
		}

		showErrorDialog();

	}

	public void showErrorDialog() {
		// Both the dialog and its strings come from the current activity, which must be non-null
		// at this point.
		dialog = DialogUtil.createDialog(BaseActivity.getCurrentActivity(), R.layout.yl_warning_dialog, BaseActivity
				.getCurrentActivity().getString(R.string.dialog_warning_web),
				BaseActivity.getCurrentActivity().getString(R.string.net_error), 0, R.string.button_ok,
				null, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The click closes the stored dialog. From SelectRollActivity it returns
						// to MainActivity with CLEAR_TOP and no transition animation, then
						// finishes the current activity.
						ServerConnector.this.dialog.dismiss();
						if (BaseActivity.getCurrentActivity() instanceof SelectRollActivity) {
							Intent intent = new Intent(BaseActivity.getCurrentActivity(), MainActivity.class);
							intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							BaseActivity.getCurrentActivity().startActivity(intent);
							BaseActivity.getCurrentActivity().overridePendingTransition(0, 0);
							BaseActivity.getCurrentActivity().finish();
						}
					}
				});
		dialog.show();
	}

}
