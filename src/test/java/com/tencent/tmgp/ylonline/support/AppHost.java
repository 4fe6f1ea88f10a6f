/*
 * Drives the app's screens for a test the way a user and the system would. launch() clears static
 * state an earlier test left, resets GameServer and pushes the launcher activity; signIn() then
 * clicks through login, server choice and role binding. Each user action ends with step(), which
 * advances the main looper, gives other threads real time and calls settle(), which in turn calls
 * start() for each screen the top one asked for and close() for each finishing one. stack and
 * requests stay in step, one entry per open screen. texts(), shows() and click() read the shown
 * dialogs and the top activity through roots() and collect().
 */
package com.tencent.tmgp.ylonline.support;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.DynamicMessage;
import com.tencent.tmgp.ylonline.activity.LoginActivity;
import com.tencent.tmgp.ylonline.activity.MainActivity;
import com.tencent.tmgp.ylonline.activity.SelectRollActivity;
import com.tencent.tmgp.ylonline.app.BaseActivity;
import com.tencent.tmgp.ylonline.app.RoleCardManager;
import com.tencent.tmgp.ylonline.app.message.MessageCache;
import com.tencent.tmgp.ylonline.data.DataCenter;
import com.tencent.tmgp.ylonline.db.DataManager;
import com.tencent.tmgp.ylonline.manager.ConversationManager;
import com.tencent.tmgp.ylonline.pb.YlappProto;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import standin.GameServer;

/**
 * Plays the Android host for the app under Robolectric: starts each activity the app asks for on a
 * back stack (CLEAR_TOP included), closes the ones that finish and hands their results back, and
 * runs the main looper while the app's background threads work. Intents for other apps land in
 * {@link #external}.
 */
public class AppHost {
	/** The stand-in world's role that {@link #signIn()} binds, on server 青龙 of 电信一区. */
	public static final long ROLE = 1000001L;

	/**
	 * Open screens, bottom first; the last entry is the one current() returns.
	 */
	final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
	/**
	 * The request each screen in stack was started with, at the same index; start() adds to both
	 * lists and close() removes from both, so they never drift apart.
	 */
	final List<IntentForResult> requests = new ArrayList<>();
	/**
	 * Intents with no component, kept in the order they came and never started.
	 */
	public final List<Intent> external = new ArrayList<>();

	/** Drops the app's per-start singletons (DataCenter, ConversationManager, MessageCache). */
	public static void newStart() {
		// ReflectionHelpers fails if one of these classes has no static field named instance, so a
		// renamed field breaks every launch.
		for (Class<?> c : new Class<?>[] {DataCenter.class, ConversationManager.class, MessageCache.class})
			ReflectionHelpers.setStaticField(c, "instance", null);
	}

	/** Resets the stand-in server and starts the manifest's launcher activity. */
	public static AppHost launch() {
		// Reset before anything starts, so the launcher's first requests meet a fresh server.
		GameServer.reset();
		// Statics of a previous test's activities and per-start singletons (a new process starts with none).
		ReflectionHelpers.setStaticField(BaseActivity.class, "isRegistedMessageObserver", 0);
		ReflectionHelpers.setStaticField(BaseActivity.class, "sResumeCount", 0);
		// A write the last test left queued would land in this test's database.
		ReflectionHelpers.<java.util.Queue<?>>getField(DataManager.getInstance(), "queue").clear();
		// Cleared here but not in newStart(), so a test that calls newStart() alone keeps its
		// RoleCardManager.
		ReflectionHelpers.setStaticField(RoleCardManager.class, "instance", null);
		newStart();
		AppHost host = new AppHost();
		Context app = RuntimeEnvironment.getApplication();
		// Request code -1 means close() never hands this screen's result anywhere; the launch
		// intent names its component, so start() builds it rather than filing it under external.
		host.start(new IntentForResult(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), -1, null));
		return host;
	}

	/**
	 * launch(), then as a user: signs in with the world's account, binds {@link #ROLE} and waits on
	 * the main screen until that role is logged in.
	 */
	public static AppHost signIn() {
		AppHost host = launch();
		// Each until() waits for work the app finishes on later steps; clicking before it holds
		// would fail because the text is not shown yet.
		host.until(() -> host.current() instanceof LoginActivity);
		host.click("登录");
		// The account card's qq must also be filled, so the login reply is stored before a server
		// is chosen.
		host.until(() -> host.current() instanceof SelectRollActivity && host.shows("电信一区")
				&& !TextUtils.isEmpty(DataCenter.getInstance().getAccountCard().qq));
		host.click("电信一区");
		host.click("青龙");
		host.until(() -> host.shows("剑舞青锋"));
		host.click("剑舞青锋");
		host.click("立即绑定");
		// Waits for the server to record the bound role too, not only for the main screen.
		host.until(() -> host.current() instanceof MainActivity && GameServer.get().currentRole() != null);
		return host;
	}

	/** A server reply of the schema's type whose head holds the given fields (name, value pairs). */
	public static byte[] reply(String type, Object... head) {
		// findMessageTypeByName gives null for an unknown name, and the builder call that follows
		// then throws; the type must have a field named head of type RspHead.
		Descriptor d = YlappProto.getDescriptor().findMessageTypeByName(type), h = YlappProto.getDescriptor().findMessageTypeByName("RspHead");
		DynamicMessage.Builder b = DynamicMessage.newBuilder(h);
		// head alternates names and values: head = {"x", 5} runs once with i = 0 and sets x to 5.
		// An odd count throws at head[i + 1], and a value whose type does not fit the field is
		// refused by DynamicMessage; fields not named keep their defaults.
		for (int i = 0; i < head.length; i += 2)
			b.setField(h.findFieldByName((String) head[i]), head[i + 1]);
		return DynamicMessage.newBuilder(d).setField(d.findFieldByName("head"), b.build()).build().toByteArray();
	}

	public Activity current() {
		return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
	}

	@SuppressWarnings("unchecked")
	public <T extends Activity> T current(Class<T> type) {
		// isInstance(null) is false, so an empty stack fails here too, with a message naming the
		// screen instead of a ClassCastException.
		if (!type.isInstance(current()))
			throw new AssertionError("on " + current() + ", not " + type.getSimpleName());
		return (T) current();
	}

	/** Steps until done holds (at most 2000 steps). */
	public void until(BooleanSupplier done) {
		// done is checked before each step, so a condition already true costs no step. 2000 steps
		// are at least 100 s of looper clock (2000 × 50 ms) and about 4 s of real sleep.
		for (int i = 0; !done.getAsBoolean(); i++) {
			if (i == 2000)
				throw new AssertionError("timed out on " + current() + " showing " + texts());
			step();
		}
	}

	/**
	 * Runs the main looper for 50 ms of its clock, gives background threads a moment, then plays the
	 * host (and lets a screen it brought up lay out).
	 */
	public void step() {
		// Runs every main-looper task due within the next 50 ms of Robolectric's clock.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		try {
			// Background threads run on real time, not the looper clock, so they need a real pause
			// to post their results back.
			Thread.sleep(2);
		} catch (InterruptedException e) {
			throw new IllegalStateException(e);
		}
		// The second idle only runs when a screen was started or closed, so work that change
		// posted runs within this same step.
		if (settle())
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
	}

	/** Starts the activities asked for, then closes the finished ones, until nothing is left to do. */
	boolean settle() {
		// Each pass does one thing, then looks again; the update clause also runs after continue,
		// so changed records every start and close.
		boolean changed = false;
		for (boolean busy = true; busy; changed |= busy) {
			busy = false;
			// Only the top screen's queue is read; taking the request out of its shadow means each
			// is started once. Starts come before closes: a screen that starts another and then
			// finishes gets the new one pushed first and is then closed beneath it, handing no
			// result.
			IntentForResult next = stack.isEmpty() ? null : shadowOf(current()).getNextStartedActivityForResult();
			if (next != null) {
				start(next);
				busy = true;
				continue;
			}
			// Scans from the top down and stops after one close, since removing an entry shifts
			// the indices.
			for (int i = stack.size() - 1; i >= 0 && !busy; i--)
				if (stack.get(i).get().isFinishing()) {
					close(i);
					busy = true;
				}
		}
		return changed;
	}

	void start(IntentForResult next) {
		Intent intent = next.intent;
		// An implicit intent (no component) names no class to build, so it is recorded instead of
		// started.
		if (intent.getComponent() == null) {
			external.add(intent);
			return;
		}
		Class<? extends Activity> type;
		try {
			// A component class that is not an Activity makes asSubclass throw ClassCastException,
			// which is not caught here.
			type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
		// Finds the lowest screen of the type and closes it and all above it, each from the top so
		// results still flow down. With stack [Login, Main, Chat] and CLEAR_TOP for Main, i = 1
		// closes Chat and then Main, and a new Main goes on Login.
		if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0)
			for (int i = 0; i < stack.size(); i++)
				if (type.isInstance(stack.get(i).get())) {
					while (stack.size() > i)
						close(stack.size() - 1);
					break;
				}
		// Pausing before the new screen is built and stopping after it resumes keeps Android's
		// order: old onPause, new create to resume, old onStop.
		ActivityController<? extends Activity> below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
		if (below != null)
			below.pause();
		// setup() takes the new screen through create, start, postCreate and resume and makes it
		// visible.
		stack.add(Robolectric.buildActivity(type, intent).setup());
		requests.add(next);
		if (below != null)
			below.stop();
	}

	/**
	 * Closes stack[i]; the top one hands its result to the one below, which comes back. Its dialogs
	 * are dismissed with it.
	 */
	void close(int i) {
		// Both entries are removed first, so stack.size() no longer counts this screen and top is
		// true exactly when it was the last index.
		ActivityController<? extends Activity> c = stack.remove(i);
		IntentForResult request = requests.remove(i);
		Activity a = c.get();
		boolean top = i == stack.size();
		if (top)
			c.pause();
		// Only a top screen hands its result down; a finishing screen beneath others is destroyed
		// without pause or stop calls here, and its result is dropped.
		if (top && !stack.isEmpty()) {
			ActivityController<? extends Activity> below = stack.get(i - 1);
			// The result arrives after restart and before resume, as onActivityResult does on
			// Android.
			below.restart();
			// Only requests started for a result carry a request code of 0 or more; the launcher's
			// -1 is skipped.
			if (request.requestCode >= 0)
				shadowOf(below.get()).receiveResult(request.intent, shadowOf(a).getResultCode(),
						shadowOf(a).getResultIntent());
			below.resume();
		}
		// Stopped only after the screen below has resumed, again in Android's order.
		if (top)
			c.stop();
		c.destroy();
		// Android removes a destroyed activity's windows with it: its dialogs go too.
		for (Dialog d : new ArrayList<>(ShadowDialog.getShownDialogs()))
			for (Context x = d.getContext(); x instanceof ContextWrapper; x = ((ContextWrapper) x).getBaseContext())
				if (x == a) {
					// The loop unwraps base contexts until it reaches a or a context that is not a
					// wrapper, so a dialog built on a themed wrapper of the activity is found too;
					// the list is copied because dismissing changes what is shown.
					d.dismiss();
					break;
				}
	}

	/** The user leaves the app (Home): the current screen pauses and stops. */
	public void home() {
		// Needs an open screen: with an empty stack get(-1) throws.
		stack.get(stack.size() - 1).pause().stop();
		step();
	}

	/** The user comes back to the app: the current screen restarts and resumes. */
	public void reopen() {
		// restart() runs onRestart and onStart before resume(), the order coming back from Home
		// takes.
		stack.get(stack.size() - 1).restart().resume();
		step();
	}

	/** Presses Back on the current screen. */
	public void back() {
		// Activity's default onBackPressed finishes the screen; the step's settle() then closes it
		// and hands its result down.
		current().onBackPressed();
		step();
	}

	/** The texts that the current screen shows: its shown dialogs first, then the activity (a web view by its address). */
	public List<String> texts() {
		// Roots come dialogs first, and each tree is read parent before children, so the list is
		// in on-screen reading order per window.
		List<String> texts = new ArrayList<>();
		for (View root : roots())
			collect(root, texts, null);
		return texts;
	}

	public boolean shows(String text) {
		// Whole-text match only; a substring of a label does not count.
		return texts().contains(text);
	}

	/** Clicks what shows text: the nearest clickable view around it, or its row in a list or grid. */
	public void click(String text) {
		// A one-slot array lets the recursive collect() hand back its first match; dialogs are
		// searched first, so a dialog's label wins over the same label on the screen behind it.
		View[] found = new View[1];
		for (View root : roots())
			if (found[0] == null)
				collect(root, new ArrayList<>(), text, found);
		if (found[0] == null)
			throw new AssertionError("no \"" + text + "\" on " + current() + " showing " + texts());
		// Walks up from the match, itself included, to the first row of an AdapterView or the
		// first clickable view; if neither is found nothing is clicked and no error is raised.
		for (View v = found[0]; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
			if (v.getParent() instanceof AdapterView && !v.isClickable()) {
				AdapterView<?> list = (AdapterView<?>) v.getParent();
				// A row in a list is not clickable itself; its click goes through the
				// AdapterView's item listener, which needs the row's position and id.
				int position = list.getPositionForView(v);
				list.performItemClick(v, position, list.getItemIdAtPosition(position));
				break;
			}
			if (v.isClickable()) {
				v.performClick();
				break;
			}
		}
		step();
	}

	List<View> roots() {
		List<View> roots = new ArrayList<>();
		List<Dialog> dialogs = ShadowDialog.getShownDialogs();
		// Read from the end, so the dialog added last to the shown list comes first; the list can
		// hold dialogs already dismissed, hence the isShowing check.
		for (int i = dialogs.size() - 1; i >= 0; i--)
			if (dialogs.get(i).isShowing())
				roots.add(dialogs.get(i).getWindow().getDecorView());
		if (current() != null)
			roots.add(current().getWindow().getDecorView());
		return roots;
	}

	void collect(View v, List<String> texts, String wanted, View... found) {
		// A view that is not VISIBLE is skipped with its whole subtree; once a match is found the
		// rest of the tree is not read. texts() passes no found slot, so it never stops early.
		if (v.getVisibility() != View.VISIBLE || found.length > 0 && found[0] != null)
			return;
		// A TextView (buttons and edit fields included) gives its text, a WebView its address, any
		// other view its content description.
		String text = v instanceof TextView ? ((TextView) v).getText().toString()
				: v instanceof WebView ? ((WebView) v).getUrl()
				: v.getContentDescription() != null ? v.getContentDescription().toString() : "";
		if (!TextUtils.isEmpty(text))
			texts.add(text);
		// wanted is null from texts(), and equals(null) is false, so nothing is marked then.
		if (text.equals(wanted))
			found[0] = v;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				collect(((ViewGroup) v).getChildAt(i), texts, wanted, found);
	}
}
