/*
 * Drives single widgets without any screen around them: the clear button of ClearEditText, a
 * SelectRollGridView measured at unspecified height, the buttons of a DialogUtil dialog, a
 * ListViewScroller target below the visible rows, and the blink of HighlightBlinkTask. Touches and
 * clicks go straight to the views, and looper work is run by idling the main looper.
 */
package com.tencent.tmgp.ylonline.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;

import com.tencent.tmgp.ylonline.R;
import com.tencent.tmgp.ylonline.utils.DialogUtil;
import com.tencent.widget.CustomDialog;
import com.tencent.widget.ListView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** What the app's widgets decide by themselves and no screen test reaches. */
@RunWith(RobolectricTestRunner.class)
public class WidgetRulesTest {
	private final Context context = RuntimeEnvironment.getApplication();

	/**
	 * Each tap is a down and an up at the same x, with y 30 and event times 0.
	 */
	static void tap(View view, float x) {
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP })
			view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 30, 0));
	}

	@Test
	public void clearButtonShowsWithTextAndATapOnItEmptiesTheField() {
		ClearEditText field = new ClearEditText(context, null);
		// Index 2 of getCompoundDrawables() is the right-hand drawable, where the clear button
		// sits.
		assertNull(field.getCompoundDrawables()[2]);
		field.setText("剑舞");
		assertNotNull(field.getCompoundDrawables()[2]);
		// The 400 px width puts x 395 on the right-hand drawable and x 10 on the text.
		field.layout(0, 0, 400, 60);
		tap(field, 10);
		assertEquals("剑舞", field.getText().toString());
		tap(field, 395);
		assertEquals("", field.getText().toString());
		// Emptying the field also takes the clear button away again.
		assertNull(field.getCompoundDrawables()[2]);
	}

	@Test
	public void selectRollGridShowsAllItsRowsInsideAListHeader() {
		SelectRollGridView grid = new SelectRollGridView(context, null);
		grid.setNumColumns(2);
		grid.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, new String[] { "一区", "二区", "三区", "四区", "五区" }));
		// An unspecified height lets the grid report room for every row: 5 items in 2 columns make
		// 3 rows.
		grid.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		grid.layout(0, 0, 400, grid.getMeasuredHeight());
		// All five cells exist as children, not just those that would fit a normal grid's height.
		assertEquals(5, grid.getChildCount());
	}

	@Test
	public void dialogButtonClosesTheDialogAfterItsListenerEvenWithoutOne() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		int[] pressed = { 0 };
		DialogInterface.OnClickListener ok = (d, which) -> pressed[0] = which;
		CustomDialog dialog = DialogUtil.createDialog(activity, R.layout.yl_warning_dialog, "提示", "网络异常",
				R.string.button_cancel, R.string.button_ok, null, ok);
		dialog.show();
		// Even with no listener, the left button closes the dialog.
		dialog.findViewById(R.id.dialogLeftBtn).performClick();
		assertFalse(dialog.isShowing());
		dialog.show();
		dialog.findViewById(R.id.dialogRightBtn).performClick();
		// ok stored which; BUTTON_POSITIVE is -1, so the zero start was overwritten.
		assertEquals(DialogInterface.BUTTON_POSITIVE, pressed[0]);
		assertFalse(dialog.isShowing());
	}

	@Test
	public void scrollingDownToARowBelowTheVisibleOnesRunsTheAction() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		ListView list = new ListView(activity, null);
		list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, Collections.nCopies(30, "行")));
		activity.setContentView(list);
		// Running posted layout work gives the list its visible rows before the target is chosen.
		shadowOf(Looper.getMainLooper()).idle();
		boolean[] ran = { false };
		// Aims two rows past the last visible one, so the list must scroll before the action runs;
		// -1 is passed as it stands.
		new ListViewScroller(list).scrollToPositionWithAction(list.getLastVisiblePosition() + 2, -1, () -> ran[0] = true);
		// The scroll and the action run as looper work.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(ran[0]);
	}

	@Test
	public void aHighlightedRowFadesOutThenBackInBeforeItsBackgroundReturns() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		List<Integer> alphas = new ArrayList<>();
		// Records the alpha of every background color set on the row.
		View row = new View(activity) {
			@Override
			public void setBackgroundColor(int color) {
				alphas.add(Color.alpha(color));
				super.setBackgroundColor(color);
			}
		};
		activity.setContentView(row);
		new HighlightBlinkTask(null, row).run();
		// Two seconds of looper clock let the whole blink run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		// An alpha of 0 means the row went fully clear partway.
		assertTrue(alphas.contains(0));
		// The last color set was fully opaque (255) before the background was taken away.
		assertEquals(255, (int) alphas.get(alphas.size() - 1));
		assertNull(row.getBackground());
	}
}
