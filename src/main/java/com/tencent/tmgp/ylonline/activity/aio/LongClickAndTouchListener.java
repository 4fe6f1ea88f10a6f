/*
 * Shared by all text rows of a ChatAdapter. onLongClick asks the item for the view's menu, shows
 * its titles in a dialog and passes the chosen entry's id, with the row's message, back to
 * onMenuAction. onTouch never consumes a touch.
 */
package com.tencent.tmgp.ylonline.activity.aio;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.MotionEvent;
import android.view.View;

import com.tencent.tmgp.ylonline.utils.dialogutils.ActionMenuItem;

/**
 * A long press on a row's content opens the item's menu; the chosen entry goes back to the item
 * with the row's message.
 */
public class LongClickAndTouchListener implements View.OnTouchListener, View.OnLongClickListener {
	private final BaseChatItem item;

	public LongClickAndTouchListener(BaseChatItem item) {
		this.item = item;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		return false;
	}

	@Override
	public boolean onLongClick(final View view) {
		final ActionMenuItem[] menu = item.buildMenu(view);
		if (menu.length == 0)
			return false;
		String[] titles = new String[menu.length];
		for (int i = 0; i < menu.length; i++)
			titles[i] = menu[i].title;
		new AlertDialog.Builder(view.getContext()).setItems(titles, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// which indexes the same menu array the titles were built from, and the message is
				// looked up from the view's row when the choice is made.
				item.onMenuAction(menu[which].id, view.getContext(), ChatState.getMessage(view));
			}
		}).show();
		return true;
	}
}
