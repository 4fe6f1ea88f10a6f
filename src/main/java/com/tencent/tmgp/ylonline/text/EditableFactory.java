/*
 * Gives the chat input an editable whose every replace, typed or pasted, rescans the inserted text
 * for face tags.
 */
package com.tencent.tmgp.ylonline.text;

import android.text.Editable;
import android.text.SpannableStringBuilder;

/**
 * Makes the chat input's text, which draws each face tag put into it as its face.
 */
public class EditableFactory extends Editable.Factory {
	public static final EditableFactory factory = new EditableFactory();

	@Override
	public Editable newEditable(CharSequence source) {
		SpannableStringBuilder text = new SpannableStringBuilder() {
			@Override
			public SpannableStringBuilder replace(int start, int end, CharSequence tb, int tbstart, int tbend) {
				int before = length();
				super.replace(start, end, tb, tbstart, tbend);
				// The input's filters may have changed what went in: its length is measured
				StyledText.setFaces(this, start, end + length() - before, 24);
				return this;
			}
		};
		// append passes through the overridden replace, so tags in the starting text are drawn
		// too.
		return text.append(source);
	}
}
