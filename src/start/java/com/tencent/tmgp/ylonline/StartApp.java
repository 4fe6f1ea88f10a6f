/*
 * Drives the app one host step at a time and renders each screen as its class name plus its texts.
 * It counts consecutive unchanged steps to decide both when to press and when to stop.
 */
package com.tencent.tmgp.ylonline;

import android.widget.Toast;

import com.tencent.tmgp.ylonline.support.AppHost;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The start command: mvn -q test -Dtest=StartApp [-Dpress="text,text,..."]. It starts the manifest's
 * launcher activity under Robolectric with the stand-ins of stubs/ and plays the host's part only
 * (AppHost: runs the main looper, starts each activity the app asks for) while it prints what the
 * current screen shows each time that changes. It presses nothing by itself: -Dpress names what to
 * press, in order, each once the screen is still and shows it ("<back>" presses Back). It ends when
 * the screen has been still for 5 s.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() {
		List<String> presses = new ArrayList<>(Arrays.asList(System.getProperty("press", "").split(",")));
		// Splitting an unset property gives a single empty string; removing it leaves no presses.
		presses.remove("");
		AppHost host = AppHost.launch();
		String shown = "";
		Toast toast = null;
		for (int still = 0; still < 100;) {
			host.step();
			String screen = host.current() == null ? "(no screen)"
					: host.current().getClass().getSimpleName() + ": " + String.join(" | ", host.texts());
			// The toast object is compared, not its text, so the same text shown twice prints
			// twice.
			if (ShadowToast.getLatestToast() != toast)
				System.out.println("  (toast) " + ShadowToast.getTextOfLatestToast());
			toast = ShadowToast.getLatestToast();
			if (screen.equals(shown)) {
				still++;
			} else {
				System.out.println(shown = screen);
				still = 0;
			}
			// A press waits for ten unchanged steps and, unless it is "<back>", for its text to be
			// on screen; until then it stays first and holds back every later press.
			if (still >= 10 && !presses.isEmpty()
					&& (presses.get(0).equals("<back>") || host.shows(presses.get(0)))) {
				String press = presses.remove(0);
				System.out.println("> " + press);
				if (press.equals("<back>"))
					host.back();
				else
					host.click(press);
				// Resetting makes the next press wait for the screen to settle again after this
				// one.
				still = 0;
			}
		}
		// These are the presses whose text never appeared before the screen stayed still for 100
		// steps.
		for (String press : presses)
			System.out.println("not shown: " + press);
	}
}
