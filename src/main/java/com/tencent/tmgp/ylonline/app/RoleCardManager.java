/*
 * Singleton that makes itself the connection library's callback when created, and that drives
 * sign-in. handleLoginRecord configures the library and asks for the server list;
 * serverListObserver picks a server address and forces a version check; retryLetUserLogin, which
 * runs once the check passes, starts SelectRoleTask or LoginTask. connectGameServer starts a
 * native connection and blocks on SendDataThread, which shares lock, interrupted, retryCount,
 * connecting and connected with this class. disconnect clears connected, which also stops
 * refreshTask and CoreService's tick on their next run.
 */
package com.tencent.tmgp.ylonline.app;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.msdk.api.LoginRet;
import com.tencent.msdk.api.TokenRet;
import com.tencent.msdk.api.WGPlatform;
import com.tencent.tmgp.ylonline.R;
import com.tencent.tmgp.ylonline.activity.LoginActivity;
import com.tencent.tmgp.ylonline.data.DataCenter;
import com.tencent.tmgp.ylonline.data.TreeNode;
import com.tencent.tmgp.ylonline.jniapi.CTGCPAPI;
import com.tencent.tmgp.ylonline.jniapi.CTGCPAPICallback;
import com.tencent.tmgp.ylonline.utils.DialogUtil;
import com.tencent.tmgp.ylonline.utils.Logger;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Signs in through the platform SDK and owns the game connection. After a sign-in it takes the
 * server from the server list, checks the client version there and then logs the account in.
 * connectGameServer dials a server and waits until it can send; refreshTask pumps the replies
 * while the connection is up, and connection errors reach the current screen.
 */
public class RoleCardManager implements CTGCPAPICallback {
	/** The platform of the last sign-in or wakeup. */
	public static int defaultPlatform;
	/**
	 * Shared by every connect attempt: connectGameServer clears it before starting its thread, and
	 * interruptWaiting sets it.
	 */
	static final AtomicBoolean interrupted = new AtomicBoolean(false);
	private static final int APP_ID = 1000001;
	private static final int PLATFORM_QQ = 2;
	/**
	 * Ten minutes in milliseconds: 10 * 60 * 1000 = 600000.
	 */
	private static final long CHECK_INTERVAL = 10 * 60 * 1000L;
	private static RoleCardManager instance;

	/**
	 * These counters and flags are package-visible and are touched by the connect thread as well,
	 * which is why they are atomic or volatile; connectGameServer resets the count to 20 for every
	 * attempt.
	 */
	final AtomicInteger retryCount = new AtomicInteger(20);
	volatile boolean connecting = false;
	volatile boolean connected = false;
	volatile boolean checking = false;
	/**
	 * interruptWaiting calls notifyAll on this monitor to wake anything that is waiting on it.
	 */
	final Object lock = new Object();
	final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * Read once, at construction, so the application's slot 1 must already hold a RoleBindHandler
	 * or this cast fails.
	 */
	final RoleBindHandler gameSession = (RoleBindHandler) BaseApplicationImpl.getInstance().getBusinessHandler(1);
	/** The address of the current connection. */
	private volatile String serverUrl;
	/**
	 * Zero means no check has been made, so the next unforced check runs at once.
	 */
	private long lastCheckTime = 0;
	/** Set from a sign-in until the version check lets the account log in. */
	private boolean signingIn = false;

	final Runnable refreshTask = new Runnable() {
		@Override
		public void run() {
			// The task stops itself once disconnected, so whatever sets connected to true must
			// post it again.
			if (!connected)
				return;
			CTGCPAPI.TimerRefreshData();
			// Reposts every 150 ms on the main looper for as long as the connection is up.
			handler.postDelayed(this, 150L);
		}
	};

	/** Takes the bound server from the list, or the first server for a new account. */
	private final DefaultMessageHandler serverListObserver = new DefaultMessageHandler() {
		@Override
		protected void onInit(boolean success, Object list) {
			// Removed first so that it handles only one list reply.
			BaseApplicationImpl.getInstance().removeListener(this);
			String url = DataCenter.getInstance().getAccountCard().serverUrl;
			// A stored address wins; otherwise it takes the first child of the first child of the
			// first list entry. After a failed reply with no stored address, serverUrl stays
			// empty, so checkVersion returns without checking and signingIn stays set.
			if (TextUtils.isEmpty(url) && success) {
				TreeNode server = (TreeNode) ((TreeNode) ((List) list).get(0)).children.get(0);
				url = ((TreeNode) server.children.get(0)).dynamicInfo.connectUrl;
			}
			serverUrl = url;
			checkVersion(true);
		}
	};

	private RoleCardManager() {
		// Registering here means the library's callbacks reach this instance from the first
		// getInstance call onward.
		CTGCPAPI.setCallback(this);
	}

	/**
	 * One per start of the application.
	 */
	public static synchronized RoleCardManager getInstance() {
		if (instance == null)
			instance = new RoleCardManager();
		return instance;
	}

	/**
	 * Starts the platform sign-in; MsdkCallbackHandler takes its result for this screen.
	 */
	public void wgLogin(BaseActivity activity) {
		// The observer is replaced on every call, so only the most recent screen receives the
		// sign-in result.
		WGPlatform.WGSetObserver(new MsdkCallbackHandler(this, activity));
		WGPlatform.WGLogin(PLATFORM_QQ);
	}

	public void wgLogout() {
		WGPlatform.WGLogout();
		// Also closes the game connection and stops refreshTask.
		disconnect();
	}

	/**
	 * The sign-in succeeded: the account of its openid becomes current, the connection library
	 * gets the credentials, and the server list is asked for.
	 */
	void handleLoginRecord(BaseActivity activity) {
		LoginRet ret = new LoginRet();
		WGPlatform.WGGetLoginRecord(ret);
		DataCenter.getInstance().switchAccount(ret.open_id);
		CTGCPAPI.SetOpenID(ret.open_id, 0);
		// Only a token entry of type 3 is passed on; with none, no token is set, and with several,
		// the last one wins.
		for (TokenRet token : ret.token) {
			if (token.type == 3)
				CTGCPAPI.SetToken(token.value);
		}
		CTGCPAPI.SetAppID(String.valueOf(APP_ID));
		CTGCPAPI.InitConnection(APP_ID, 0, 0, 0, 0, 0);
		// Set before the list request so that retryLetUserLogin, reached after the forced version
		// check, carries on with this sign-in.
		signingIn = true;
		BaseApplicationImpl.getInstance().addListener(serverListObserver, false);
		BaseApplicationImpl.getInstance().sendRequest(9999, "");
	}

	/**
	 * The version check passed. A pending sign-in goes on: an account with a bound role logs
	 * that role in again, a new one binds its QQ number.
	 */
	public void retryLetUserLogin(Activity activity) {
		// A call without a pending sign-in, or a second call, does nothing, because the flag is
		// cleared before the task starts.
		if (!signingIn)
			return;
		signingIn = false;
		if (DataCenter.getInstance().getAccountCard().roleidL != 0)
			new SelectRoleTask(this, activity).execute(new String[] { serverUrl });
		else
			new LoginTask(this, activity).execute(new String[] { serverUrl });
	}

	public void showAccountMismatchDialog(final BaseActivity activity) {
		DialogUtil.createDialog(activity, R.layout.yl_warning_dialog, activity.getString(R.string.dialog_warning_web),
				activity.getString(R.string.account_mismatch), 0, R.string.button_ok, null,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						// logoutAndRestart finishes the activity, so the dialog is dismissed
						// first.
						logoutAndRestart(activity);
					}
				}).show();
	}

	public void logoutAndRestart(Activity activity) {
		wgLogout();
		Intent intent = new Intent(activity, LoginActivity.class);
		// CLEAR_TOP removes screens above an existing login screen, and NEW_TASK lets it start as
		// a new task when needed.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
		activity.startActivity(intent);
		activity.finish();
	}

	/**
	 * Connects to url ("host:port") unless that connection is already up. It blocks until the
	 * connection can send or SendDataThread gives up, so it must not run on the main thread.
	 */
	public boolean connectGameServer(String url, Object connInfo) {
		// An open connection to the same address is reused; a different address closes the old
		// connection first.
		if (connected && url.equals(serverUrl))
			return true;
		disconnect();
		// Splits at the last colon, so "host:9000" gives host "host" and port 9000; a url with no
		// colon makes substring(0, -1) throw, and a non-numeric port throws NumberFormatException.
		int colon = url.lastIndexOf(':');
		// A nonzero start result returns false before serverUrl or any shared flag is changed.
		if (CTGCPAPI.StartConnection(url.substring(0, colon), Integer.parseInt(url.substring(colon + 1))) != 0)
			return false;
		serverUrl = url;
		// The shared state is reset before the thread starts, so the thread does not see the
		// previous attempt's interrupt or retry count.
		interrupted.set(false);
		retryCount.set(20);
		connecting = true;
		SendDataThread thread = new SendDataThread(this);
		thread.start();
		try {
			// The caller blocks until the thread ends, and the result is whatever connected holds
			// at that point.
			thread.join();
		} catch (InterruptedException e) {
			Logger.log("RoleCardManager", Log.INFO, "connect interrupted");
		}
		// Also reached after an interrupted join, which then returns the current value of
		// connected.
		connecting = false;
		return connected;
	}

	/** The address of the current connection. */
	public String getServerUrl() {
		return serverUrl;
	}

	/**
	 * Connects again to the bound role's server (else the current one) and logs the bound role in
	 * again.
	 */
	public void connectToServer() {
		// Clearing connected first means a later connectGameServer to the same address dials again
		// instead of returning early.
		disconnect();
		String url = DataCenter.getInstance().getAccountCard().serverUrl;
		new ServerUrlTask(this).execute(new String[] { TextUtils.isEmpty(url) ? serverUrl : url });
	}

	public void disconnect() {
		connected = false;
		handler.removeCallbacks(refreshTask);
		CTGCPAPI.StopConnection(0);
	}

	/** Makes a waiting connect give up. */
	public void interruptWaiting() {
		// The flag is set before notifying, so any waiter that wakes up reads it as true.
		interrupted.set(true);
		synchronized (lock) {
			lock.notifyAll();
		}
	}

	public boolean isInterrupted() {
		return interrupted.get();
	}

	/**
	 * Asks the server of the current connection for the client version, at most once per
	 * CHECK_INTERVAL unless forced.
	 */
	public void checkVersion(boolean force) {
		// checking stays true until clearCheckingFlag is called, so calls made in between are
		// dropped, forced ones included.
		if (checking || TextUtils.isEmpty(serverUrl)
				|| (!force && System.currentTimeMillis() - lastCheckTime < CHECK_INTERVAL))
			return;
		checking = true;
		// lastCheckTime is not updated here; the interval applies only after markCheckTime is
		// called.
		new VersionCheckTask(this).execute(serverUrl);
	}

	public void markCheckTime() {
		lastCheckTime = System.currentTimeMillis();
	}

	public void resetLastCheckTime() {
		lastCheckTime = 0;
	}

	public void clearCheckingFlag() {
		checking = false;
	}

	/**
	 * A connection error: the connection is closed and the current screen shows it; its dialog's
	 * OK connects again.
	 */
	@Override
	public void onError(int errorID, String errorInfo) {
		// The connection is closed before the screen is told, so the screen sees connected as
		// false.
		disconnect();
		BaseActivity activity = BaseActivity.getCurrentActivity();
		// With no current screen, the error ends with the disconnect.
		if (activity != null)
			activity.Disconnected(errorID);
	}
}
