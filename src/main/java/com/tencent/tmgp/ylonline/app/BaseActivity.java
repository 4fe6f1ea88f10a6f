/*
 * Base activity for the app's screens. It tracks the most recently resumed activity and a
 * process-wide resume count that marks the app as in background or foreground, and it shows the
 * connection-warning, kick-off and upgrade dialogs. A connection loss goes from Disconnected
 * through DialogHandler to showDialog; while the app is in background the dialog is held back,
 * CoreService's reconnecting flag is set, and onResume acts on it later. A single static version
 * handler stays registered with the application while at least one instance is alive, counted in
 * onCreate and onDestroy. Confirming an upgrade starts a download, registers UpdateReceiver and
 * shows a spinner that keys cannot close.
 */
package com.tencent.tmgp.ylonline.app;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.tmgp.ylonline.R;
import com.tencent.tmgp.ylonline.activity.LoginActivity;
import com.tencent.tmgp.ylonline.activity.MainActivity;
import com.tencent.tmgp.ylonline.activity.SplashActivity;
import com.tencent.tmgp.ylonline.data.DataCenter;
import com.tencent.tmgp.ylonline.data.RoleCard;
import com.tencent.tmgp.ylonline.data.VerCard;
import com.tencent.tmgp.ylonline.utils.AccountUtils;
import com.tencent.tmgp.ylonline.utils.Logger;
import com.tencent.tmgp.ylonline.utils.DialogUtil;
import com.tencent.tmgp.ylonline.utils.DownloadUtil;
import com.tencent.tmgp.ylonline.utils.NetworkUtil;
import com.tencent.widget.LoadingDialog;
import com.tencent.widget.CustomDialog;

public class BaseActivity extends Activity {
	protected static final String    TAG                        = "BaseActivity";

	/**
	 * Returns the most recently resumed instance. It is assigned only in onResume and not cleared
	 * in this class, so it may refer to an activity that is already paused or destroyed.
	 */
	public static BaseActivity getCurrentActivity() {
		return mCurrentActivity;
	}

	/**
	 * Returns false only when the intent names an explicit component in this app's own package.
	 * Implicit intents, which have no component, and intents aimed at other packages return true.
	 */
	public static boolean isMoveTaskToBack(Context context, Intent intent) {
		if (intent.getComponent() != null
				&& intent.getComponent().getPackageName()
						.equals(context.getPackageName())) {
			return false;
		}
		return true;
	}

	CustomDialog             ylWarning;
	/**
	 * Process-wide count of resumed instances. onResume increments it and onPause decrements it;
	 * when it falls to 0 or below, the app is flagged as in background.
	 */
	protected static int     sResumeCount               = 0;
	static BaseActivity      mCurrentActivity;
	/**
	 * Counts live instances, so the shared version handler is added by the first onCreate and
	 * removed by the last onDestroy.
	 */
	static int               isRegistedMessageObserver  = 0;
	/**
	 * A single static handler shared by every instance, so each version reply is processed once no
	 * matter how many activities are alive.
	 */
	private static DefaultMessageHandler mMessageObserver   = new VersionReplyHandler();
	private LoadingDialog    mJuhua;
	private LoadingDialog    updateJuhua;
	private boolean          isResume                   = false;
	/**
	 * Download-complete receiver. It is non-null only after an upgrade was confirmed from this
	 * instance, and is unregistered in onDestroy.
	 */
	UpdateReceiver           updateBroadcastReceiver    = null;
	/**
	 * Queues disconnect messages and hands them to showDialog through dispatchDialog.
	 */
	private DialogHandler    mDialogHandler             = new DialogHandler(this);
	CustomDialog             updateDialog               = null;
	CustomDialog             kicked_dialog              = null;

	/**
	 * Kick-off observer for this instance; it is added in onCreate and removed in onDestroy.
	 */
	OnlineStatusListener roleOnlineStatusChangeObserver = new KickOffListener(this);

	/**
	 * Maps the disconnect code to a message text and queues it on mDialogHandler, which later
	 * calls showDialog. For example, -10 gives service_stop_or_busy, -9 gives network_abnormal,
	 * and any other code such as -1 gives service_connect_stop.
	 */
	public void Disconnected(int code) {
		Message message = mDialogHandler.obtainMessage();
		switch (code) {
		case -10: {
			message.obj = getResources().getString(R.string.service_stop_or_busy);
		}
			break;

		case -9: {
			message.obj = getResources().getString(R.string.network_abnormal);
		}
			break;
		default:
			message.obj = getResources().getString(R.string.service_connect_stop);
			break;
		}
		mDialogHandler.sendMessage(message);
	}

	/**
	 * Discards any existing warning and builds a new one on the current activity; its OK button
	 * returns to MainActivity through enterInformation. While the app is in background the dialog
	 * is not shown; instead CoreService's reconnecting flag is set for onResume to act on.
	 */
	public void ReconnectionError() {
		if (mCurrentActivity != null) {
			if (ylWarning != null) {
				if (ylWarning.isShowing()) {
					ylWarning.dismiss();
				}
				ylWarning = null;
			}
			ylWarning = DialogUtil.createDialog(
					mCurrentActivity,
					R.layout.yl_warning_dialog,
					getString(R.string.dialog_warning_web),
					getResources().getString(
							R.string.servicestop_or_networkabnormal), 0,
					R.string.button_ok, null, new ReturnToMainClickListener(this));
			if (BaseApplicationImpl.getInstance().isBackground) {
				CoreService.getInstance().setReconnecting(true);
			} else {
				if (!ylWarning.isShowing()) {
					ylWarning.show();
				}
				CoreService.getInstance().setReconnecting(false);
			}

		}

	}

	public void dialog_server_check() {
	}

	/**
	 * Lets {@link DialogHandler} show the warning dialog for a message.
	 */
	static void dispatchDialog(BaseActivity activity, Message message) {
		activity.showDialog(message);
	}

	/**
	 * Reuses an existing warning by updating its text; otherwise it creates one whose OK
	 * reconnects and whose back key leaves for MainActivity. message.obj must be non-null, because
	 * its toString supplies the text. While the app is in background the dialog is held back, just
	 * as in ReconnectionError.
	 */
	private void showDialog(Message message) {
		if (ylWarning == null && this != null) {
			ylWarning = DialogUtil.createDialog(this, R.layout.yl_warning_dialog,
					getString(R.string.dialog_warning_web),
					message.obj.toString(), 0, R.string.button_ok, null,
					new ReconnectClickListener(this));
			ylWarning.setOnKeyListener(new WarningBackKeyListener(this));
		} else {

			ylWarning.setMessage(message.obj.toString());
		}
		if (BaseApplicationImpl.getInstance().isBackground) {
			CoreService.getInstance().setReconnecting(true);
		} else {
			if (ylWarning != null && !ylWarning.isShowing()) {
				ylWarning.show();
			}
			CoreService.getInstance().setReconnecting(false);
		}
	}

	protected void requestWindowFeature(Intent intent) {

	}

	/**
	 * Clears the bound-role state and disconnects the role session, then returns to MainActivity.
	 * CLEAR_TOP removes any activities above an existing MainActivity, and the given activity is
	 * finished.
	 */
	public void enterInformation(Activity activity) {
		DataCenter.getInstance().setBindRoleState(false);
		RoleCardManager.getInstance().disconnect();
		Intent intent = new Intent(activity, MainActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(intent);
		activity.finish();
	}
	@Override
	public void finish() {
		super.finish();
	}

	/**
	 * Title bar height in pixels; both loading dialogs subtract it when computing their offset.
	 */
	public int getTitleBarHeight() {
		return getResources().getDimensionPixelSize(
				R.dimen.title_bar_height);
	}

	/**
	 * An exception from dismissing is logged only when logging is enabled and is never rethrown.
	 */
	public void hideJuhua() {
		try {
			if (mJuhua != null && mJuhua.isShowing()) {
				mJuhua.dismiss();
			}
		} catch (Exception x) {
			if (Logger.isLoggable())
				Logger.log("Barry", Log.VERBOSE, x.toString());
		}
	}

	final void hideUpdateJuhua() {
		try {
			if (updateJuhua != null && updateJuhua.isShowing()) {
				updateJuhua.dismiss();
			}
		} catch (Exception x) {
			if (Logger.isLoggable())
				Logger.log("Barry", Log.VERBOSE, x.toString());
		}
	}

	public boolean isResume() {
		return isResume;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	
	/**
	 * Hook for subclasses. It returns false here and is not called from this class.
	 */
	protected boolean onBackEvent() {
		return false;
	}

	@Override
	public void onBackPressed() {
		RoleCard caCard = DataCenter.getInstance().createRoleCard();
		if(caCard != null&&caCard.roleId != null){
		}

		super.onBackPressed();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// No-op hook in this class. It runs before super.onCreate, so subclasses can request
		// window features there, and Android requires those before any content is added.
		requestWindowFeature(getIntent());

		super.onCreate(savedInstanceState);
		BaseApplicationImpl.getInstance().addListener(roleOnlineStatusChangeObserver, false);

		Logger.log("merlinBaseActivity", Log.INFO,"isRegistedMessageObserver:" + isRegistedMessageObserver);
		// Post-increment means only the instance that finds the count at 0 adds the shared
		// handler. With two live activities the count is 2, but the handler was registered once.
		if (isRegistedMessageObserver++ == 0) {
			Logger.log("merlinBaseActivity", Log.INFO,"add mMessageObserver");
			BaseApplicationImpl.getInstance().addListener(mMessageObserver, false);
		}

		BaseApplicationImpl.getInstance().registerActivity(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Pre-decrement mirrors onCreate, so the handler is removed only when the count goes from
		// 1 to 0, meaning the last live instance is being destroyed.
		if (--isRegistedMessageObserver == 0) {
			Logger.log("merlinBaseActivity", Log.INFO,"rm mMessageObserver");
			BaseApplicationImpl.getInstance().removeListener(mMessageObserver);
		}
		BaseApplicationImpl.getInstance().removeListener(roleOnlineStatusChangeObserver);
		if (kicked_dialog != null) {
			if (kicked_dialog.isShowing())
				kicked_dialog.dismiss();
			kicked_dialog = null;
		}
		if (ylWarning != null) {
			if (ylWarning.isShowing()) {
				ylWarning.dismiss();
			}
			ylWarning = null;
		}
		if (updateDialog != null && updateDialog.isShowing())
			updateDialog.dismiss();
		hideJuhua();
		hideUpdateJuhua();
		// Still registered while the download runs; UpdateReceiver unregisters it once done.
		if (updateBroadcastReceiver != null) {
			try {
				// Failures are ignored, including the case where the receiver has already been
				// unregistered.
				unregisterReceiver(updateBroadcastReceiver);
			} catch (Exception exception) {
			}
		}

		BaseApplicationImpl.getInstance().unregisterActivity(this);
		
		// The image loader's memory cache is cleared every time any of these activities is
		// destroyed.
		ImageLoader.getInstance().clearMemoryCache();
	}

	@Override
	protected void onPause() {
		// Decrement first; reaching 0 means no instance is resumed, so the app is flagged as in
		// background. When switching from screen A to screen B, A pauses first (count 1→0,
		// background), then B resumes (0→1, foreground).
		if (--sResumeCount <= 0) {
			Logger.log("spooner", Log.INFO,
					"sResumeCount=" + sResumeCount);
			BaseApplicationImpl.getInstance().isBackground = true;
		}
		isResume = false;
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Recorded before anything else runs, because checkVersion and the dialogs built on
		// mCurrentActivity read it.
		mCurrentActivity = this;
		isResume = true;
		if (++sResumeCount > 0) {
			Logger.log("spooner",Log.INFO,"sResumeCount=" + sResumeCount);
			BaseApplicationImpl.getInstance().isBackground = false;
		}
		// No version check is made on the splash or login screens.
		if(!(mCurrentActivity instanceof SplashActivity)&&!(mCurrentActivity instanceof LoginActivity)){
			RoleCardManager.getInstance().checkVersion(false);
		}
		if (BaseApplicationImpl.getInstance().notificationManager != null)
			BaseApplicationImpl.getInstance().notificationManager
					.cancel(119);
		// Two cases. If a reconnect failed while the app was in background, the reconnecting flag
		// was left set, so the held-back warning is shown now and the flag is cleared. If the
		// network is available and reconnecting is clear, a warning that is still showing is
		// dismissed. Exceptions are only printed.
		try {
			if (CoreService.instance != null && CoreService.getInstance().isReconnecting()
					&& ylWarning != null && !ylWarning.isShowing()) {
				ylWarning.show();
				CoreService.getInstance().setReconnecting(false);
				Logger.logLevel("Barry", Log.INFO, "自动重连失败 onresume 时需要显示dialog");
			} else if (NetworkUtil.isNetworkAvailable(this)
					&& CoreService.instance != null && !CoreService.getInstance().isReconnecting()
					&& ylWarning != null && ylWarning.isShowing()) {
				Logger.logLevel("Barry", Log.INFO, "自动重连成功 onresume 时需要关闭dialog");
				ylWarning.dismiss();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		
		// The app is marked visible only when the account status is 0. onStop clears the flag
		// under the same condition, reading the status after unregistering.
		byte status = AccountHolder.getInstance().getStatus();
		AccountHolder.getInstance().register(this);
		if(status == 0)
			BaseApplicationImpl.getInstance().visible = true;
	}

	@Override
	public void onStop() {
		super.onStop();
		AccountHolder.getInstance().unregister(this);
		if(AccountHolder.getInstance().getStatus() == 0)
			BaseApplicationImpl.getInstance().visible = false;
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
	}

	public void preloadUi() {

	}

	
	/**
	 * Applies the background to the framework's content root, so it sits behind whatever layout
	 * the subclass set.
	 */
	protected void setContentBackgroundResource(int resid) {
		findViewById(android.R.id.content).setBackgroundResource(resid);
	}

	protected String setLastActivityName() {
		return getString(R.string.button_back);
	}

	/**
	 * The spinner is created once and then reused. Its offset is half the screen height minus the
	 * title bar; for example, 1920 / 2 − 144 gives 816 pixels with a 144-pixel title bar. Because
	 * it is not cancelable, the listener that returns to LoginActivity runs only on an explicit
	 * cancel() call.
	 */
	public void showJuhua() {
		try {
			WindowManager m = getWindowManager();
			if (mJuhua == null) {
				mJuhua = new LoadingDialog(this, m.getDefaultDisplay()
						.getHeight()/ 2- getTitleBarHeight());
			}
			mJuhua.setMessage("连接中...");
			mJuhua.setCancelable(false);
			mJuhua.setOnCancelListener(new ConnectingCancelListener(this));
			if (!mJuhua.isShowing()) {
				mJuhua.show();
			}
		} catch (Exception x) {
			if (Logger.isLoggable())
				Logger.log("Barry", Log.VERBOSE, x.toString());
		}
	}
/**
 * Works like showJuhua but is built on mCurrentActivity. Its key listener consumes every key, so
 * the spinner stays up until hideUpdateJuhua dismisses it.
 */
final void showUpdateJuhua() {
		
		try {
			WindowManager m = getWindowManager();
			if (updateJuhua == null) {
				updateJuhua = new LoadingDialog(mCurrentActivity, m
						.getDefaultDisplay().getHeight()
						/ 2 - getTitleBarHeight());
			}
			updateJuhua.setMessage(R.string.update_loading);
			updateJuhua.setCancelable(false);
			updateJuhua.setOnKeyListener(new UpdateSpinnerKeyListener(this));
			updateJuhua.setOnCancelListener(new UpdateSpinnerCancelListener(this));

			updateJuhua.show();
		} catch (Exception x) {
			if (Logger.isLoggable())
				Logger.log("Barry", Log.VERBOSE, x.toString());
		}
	}
final void showUpgradeDialog(final String apkUrl) {
		
		
		// The prompt is shown only when neither it nor the update spinner is already visible, so
		// repeated version replies do not stack dialogs. It is built on mCurrentActivity but
		// stored in this instance's updateDialog.
		if ((updateDialog == null || !updateDialog.isShowing())
				&& (updateJuhua == null || !updateJuhua.isShowing())) {
			updateDialog = DialogUtil.createDialog(mCurrentActivity,
					R.layout.yl_warning_dialog, mCurrentActivity
							.getResources().getString(
									R.string.update_version_title),
					mCurrentActivity.getResources().getString(
							R.string.update_version_msg),
					R.string.button_cancel, R.string.button_ok,
					new UpgradeCancelClickListener(this), new UpgradeConfirmClickListener(this, apkUrl));
			updateDialog.setOnKeyListener(new UpgradePromptKeyListener(this));
			updateDialog.show();
		}
		
	}

	@Override
	public void startActivity(Intent intent) {
		
		super.startActivity(intent);
	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
	super.startActivityForResult(intent, requestCode);
	}

	public void stopWaiting() {

	}

	/**
	 * Shared handler for version replies. Type 0 continues login. Any other type resets the check time
	 * and offers the upgrade from verCard.url. payload must be a VerCard.
	 */
	static final class VersionReplyHandler extends DefaultMessageHandler {
		@Override
		protected void onUpdate(boolean isSuccess, Object payload) {
			Logger.log("merlinBaseActivity", Log.INFO, "aaa");
			// Failed replies are ignored. payload is cast to VerCard only on success.
			if (isSuccess) {
				VerCard verCard = ((VerCard)payload);
				Logger.log("merlinBaseActivity", Log.INFO, "type:" + verCard.type);


				if (verCard.type == 0) {
					RoleCardManager.getInstance().retryLetUserLogin(BaseActivity.getCurrentActivity());

				} else {
					RoleCardManager.getInstance().resetLastCheckTime();
					// The upgrade prompt goes to mCurrentActivity, so it appears over whichever
					// screen was resumed last.
					BaseActivity.mCurrentActivity.showUpgradeDialog(verCard.url);
				}


			}
		}
	}

	/**
	 * OK on the connection warning asks RoleCardManager to reconnect, then closes the dialog.
	 */
	static class ReconnectClickListener implements DialogInterface.OnClickListener {
		ReconnectClickListener(BaseActivity activity) {
			this.activity = activity;
		}

		final BaseActivity activity;

		@Override
		public void onClick(DialogInterface dialog, int which) {
			RoleCardManager.getInstance().connectToServer();
			dialog.dismiss();

		}

	}

	/**
	 * When the back key is released on any screen other than MainActivity, it jumps to
	 * MainActivity without animation, finishes the owning activity and consumes the key. On
	 * MainActivity, and for key-down events, it returns false so the key is passed on.
	 */
	static class WarningBackKeyListener implements DialogInterface.OnKeyListener {
		WarningBackKeyListener(BaseActivity activity) {
			this.activity = activity;
		}

		final BaseActivity activity;

		@Override
		public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
			boolean isJump = false;
			if (event.getAction() == KeyEvent.ACTION_UP
					&& keyCode == KeyEvent.KEYCODE_BACK) {
				if (!(BaseActivity.getCurrentActivity() instanceof MainActivity)) {
					Intent intent = new Intent(BaseActivity
							.getCurrentActivity(), MainActivity.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					activity.startActivity(intent);
					activity.overridePendingTransition(0, 0);
					activity.finish();
					isJump = true;
				}
			}
			return isJump;
		}

	}

	/**
	 * Consumes every key, including back, so the user cannot close the update spinner.
	 */
	static class UpdateSpinnerKeyListener implements DialogInterface.OnKeyListener {
		UpdateSpinnerKeyListener(BaseActivity activity) {
			this.activity = activity;
		}

		final BaseActivity activity;

		@Override
		public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
			return true;
		}

	}

	/**
	 * Only logs; the spinner is not cancelable, so this runs only on an explicit cancel() call.
	 */
	static class UpdateSpinnerCancelListener implements DialogInterface.OnCancelListener {
		UpdateSpinnerCancelListener(BaseActivity activity) {
			this.activity = activity;
		}

		final BaseActivity activity;

		@Override
		public void onCancel(DialogInterface dialog) {
			Logger.log("spooner", Log.INFO, "BaseActivity showUpdateJuhua cancel");
		}

	}

	static class UpgradeCancelClickListener implements DialogInterface.OnClickListener {
		UpgradeCancelClickListener(BaseActivity activity) {
			this.activity = activity;
		}

		final BaseActivity activity;

		@Override
		public void onClick(DialogInterface dialog, int which) {
			// Cancel only closes the upgrade prompt; nothing is downloaded.
			dialog.dismiss();
		}

	}

	/**
	 * Starts the download with the application context and registers UpdateReceiver on the
	 * activity for DownloadManager's completion broadcast; registration errors are swallowed. The
	 * receiver is stored on the activity so onDestroy can unregister it. It then shows the update
	 * spinner and closes the prompt.
	 */
	static class UpgradeConfirmClickListener implements DialogInterface.OnClickListener {
		UpgradeConfirmClickListener(BaseActivity activity, String apkUrl) {
			this.activity = activity;
			this.apkUrl = apkUrl;
		}

		final BaseActivity activity;
		final String apkUrl;

		@Override
		public void onClick(DialogInterface dialog, int which) {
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

	/**
	 * Consumes every key, so the upgrade prompt can be left only through its buttons.
	 */
	static class UpgradePromptKeyListener implements DialogInterface.OnKeyListener {
		UpgradePromptKeyListener(BaseActivity activity) {
			this.activity = activity;
		}

		final BaseActivity activity;

		@Override
		public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
			return true;
		}

	}

	static class KickOffListener extends OnlineStatusListener {
		KickOffListener(BaseActivity activity) {
			super();
			this.activity = activity;
		}

		final BaseActivity activity;

		@Override
		protected void onKicked(boolean isSuccess, Object error) {
			// Ignored on the login screen. Otherwise the account is signed out. error must be an
			// Integer: defaultStatus selects the removal text and any other code the general
			// kick-off text. The dialog is stored so onDestroy can dismiss it.
			if (isSuccess
					&& !(activity instanceof LoginActivity)) {
				AccountUtils.logout(activity);
				String msg;
				if (((Integer) error).intValue() == defaultStatus)
					msg = activity.getString(R.string.dialog_kick_off_rm_text);
				else
					msg = activity.getString(R.string.dialog_kick_off_text);
				activity.kicked_dialog = DialogUtil.createDialog(activity,
						R.layout.yl_warning_dialog, activity
								.getString(R.string.dialog_warning_web), msg, 0,
						R.string.button_ok, null,
						new KickOffConfirmListener(this));
				activity.kicked_dialog.show();
			}
		}

	}

	/**
	 * Starts LoginActivity with CLEAR_TOP, finishes the activity that was kicked, then closes the
	 * dialog.
	 */
	static class KickOffConfirmListener implements DialogInterface.OnClickListener {
		KickOffConfirmListener(KickOffListener owner) {
			this.owner = owner;
		}

		final KickOffListener owner;

		@Override
		public void onClick(DialogInterface dialog, int which) {
			Intent intent = new Intent(owner.activity, LoginActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			owner.activity.startActivity(intent);
			owner.activity.finish();
			dialog.dismiss();
		}

	}

	/**
	 * Passes getCurrentActivity rather than the owning activity, so the screen that gets finished
	 * is the one resumed last.
	 */
	static class ReturnToMainClickListener implements DialogInterface.OnClickListener {
		ReturnToMainClickListener(BaseActivity activity) {
			this.activity = activity;
		}

		final BaseActivity activity;

		@Override
		public void onClick(DialogInterface dialog, int which) {
			activity.enterInformation(BaseActivity.getCurrentActivity());
			dialog.dismiss();

		}

	}

	/**
	 * Starts LoginActivity in a new task with CLEAR_TOP, then finishes the owning activity.
	 */
	static class ConnectingCancelListener implements DialogInterface.OnCancelListener {
		ConnectingCancelListener(BaseActivity activity) {
			this.activity = activity;
		}

		final BaseActivity activity;

		@Override
		public void onCancel(DialogInterface dialog) {
			Intent intent = new Intent(activity, LoginActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
					| Intent.FLAG_ACTIVITY_NEW_TASK);

			activity.startActivity(intent);
			activity.finish();
		}

	}
}
