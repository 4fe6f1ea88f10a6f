/*
 * Stores itself as the static instance in onCreate and builds the eight reply handlers in fixed
 * slots, the server connector and the image loader; getInstance is null until onCreate runs.
 * Screens register EventListeners in one copy-on-write list and send through sendRequest to the
 * connector. They also reach the scheduler, preferences, persistence session and the
 * MessageFacade, made on first use, through this object. Login state and logout go to DataCenter
 * and RoleCardManager.
 */
package com.tencent.tmgp.ylonline.app;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.LruCache;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.tencent.tmgp.ylonline.app.message.MessageFacade;
import com.tencent.tmgp.ylonline.data.DataCenter;
import com.tencent.tmgp.ylonline.persistence.PersistenceSession;
import com.tencent.tmgp.ylonline.db.DataManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The application. It holds the reply handlers in the slots CTGCPAPI.RecvData routes to, the one
 * listener list they notify, the request sender, the timeout scheduler and the message facade.
 */
public class BaseApplicationImpl extends BaseApplication {
	private static BaseApplicationImpl instance;
	/** Server time minus local time, in microseconds; set by the heartbeat reply. */
	public static long timeOffset = 0;
	/** Set once the voice engine is initialised with its auth key. */
	public static boolean apolloVoiceReady = false;
	/**
	 * LRU caches keyed by string that hold at most 120 and 20 entries, counted by entry because
	 * sizeOf is not overridden.
	 */
	public static LruCache<String, Object> emotionDrawableCache = new LruCache<String, Object>(120);
	public static LruCache<String, Object> imageCache = new LruCache<String, Object>(20);

	public boolean isBackground = false;
	public boolean visible = false;
	public boolean floatingWindowDisabled = false;
	public NotificationManager notificationManager;

	/**
	 * Copy-on-write, so listeners can be added or removed while another thread walks the list to
	 * notify them.
	 */
	final List<EventListener> listeners = new CopyOnWriteArrayList<EventListener>();
	/**
	 * Slots are fixed by the order in onCreate: 0 messages, 1 role bind, 2 list requests, 3
	 * friends, 4 family, 5 faction, 6 online status, 7 voice.
	 */
	private final BaseHandler[] handlers = new BaseHandler[8];
	private final DelayedTaskScheduler scheduler = new DelayedTaskScheduler();
	private ServerConnector connector;
	private MessageFacade messageFacade;

	public static BaseApplicationImpl getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Set before the handlers and connector are built, so any getInstance call during their
		// construction already finds it.
		instance = this;
		notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		handlers[0] = new MessageHandler(this);
		handlers[1] = new RoleBindHandler(this);
		handlers[2] = new ListRequestHandler(this);
		handlers[3] = new FriendHandler(this);
		handlers[4] = new FamilyHandler(this);
		handlers[5] = new FactionHandler(this);
		handlers[6] = new RoleOnlineStatusHandler(this);
		handlers[7] = new VoiceMessageHandler(this);
		connector = new ServerConnector();
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
	}

	/**
	 * Sends a request to the game server; see ServerConnector for the commands.
	 */
	public void sendRequest(int cmd, Object param) {
		connector.dispatch(cmd, param);
	}

	/**
	 * Every caller passes false: results reach the listener on the main thread.
	 */
	public void addListener(EventListener listener, boolean background) {
		// A listener already present is not added again, so repeated onResume calls leave one
		// entry.
		if (!listeners.contains(listener))
			listeners.add(listener);
	}

	public void removeListener(EventListener listener) {
		listeners.remove(listener);
	}

	public BaseHandler getBusinessHandler(int slot) {
		// A slot outside 0 to 7 throws ArrayIndexOutOfBoundsException.
		return handlers[slot];
	}

	public DelayedTaskScheduler getTimeoutScheduler() {
		return scheduler;
	}

	/**
	 * Synchronized so callers on different threads all get the same MessageFacade, made on the
	 * first call.
	 */
	public synchronized MessageFacade getMessageFacade() {
		if (messageFacade == null)
			messageFacade = new MessageFacade(this);
		return messageFacade;
	}

	public SharedPreferences getPreferences(String name) {
		// MODE_PRIVATE keeps the preferences file to this app.
		return getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	public PersistenceSession getSession() {
		return DataManager.getInstance().getSession();
	}

	/**
	 * True once a role is bound in this process.
	 */
	public boolean isLoggedIn() {
		return DataCenter.getInstance().isBindingRole();
	}

	/**
	 * The server removed the role: sign out of the platform and close the connection.
	 */
	public void logout() {
		RoleCardManager.getInstance().wgLogout();
	}

	public String getVersionName() {
		try {
			return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// Returns an empty name when the package lookup fails.
			return "";
		}
	}

	public void runInBackground(Runnable task) {
		// Shares AsyncTask's process-wide pool with any other AsyncTask work, so tasks may run in
		// parallel.
		AsyncTask.THREAD_POOL_EXECUTOR.execute(task);
	}

	// The chat screen registers its handler and every screen itself, but nothing looks them up:
	// the registrations are not kept.
	public void registerHandler(Class owner, Handler handler) {
	}

	public void unregisterHandler(Class owner) {
	}

	public void registerActivity(Activity activity) {
	}

	public void unregisterActivity(Activity activity) {
	}
}
