/*
 * Finds face tags with a regex and covers each with an ImageSpan sized in dp. The constructor
 * scans the whole string, and EditableFactory rescans each edit.
 */
package com.tencent.tmgp.ylonline.text;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;

import com.tencent.tmgp.ylonline.utils.EmotionUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Message text with each face tag drawn as its face, size dp square. flags are not used.
 */
public class StyledText extends SpannableString {
	/**
	 * One to three digits, so "<i/img1000>" never matches.
	 */
	private static final Pattern FACE = Pattern.compile("<i/img(\\d{1,3})>");

	/** Lets a TextView show a StyledText as it is rather than a copy. */
	public static final Spannable.Factory SPANNABLE_FACTORY = new Spannable.Factory() {
		@Override
		public Spannable newSpannable(CharSequence source) {
			return source instanceof StyledText ? (StyledText) source : super.newSpannable(source);
		}
	};

	public StyledText(String text, int flags, int size) {
		super(text);
		setFaces(this, 0, length(), size);
	}

	/**
	 * Draws the face tags that lie between start and end as faces.
	 */
	static void setFaces(Spannable text, int start, int end, int size) {
		// Uses the system's density: size 24 at density 2 gives 48 px.
		int px = (int) (size * Resources.getSystem().getDisplayMetrics().density);
		Matcher matcher = FACE.matcher(text).region(start, end);
		while (matcher.find()) {
			int index = Integer.parseInt(matcher.group(1));
			// Tags above 99 step down by ten: "<i/img105>" draws index 95, while "<i/img130>"
			// gives 120, which has no face and stays as text.
			index = index > 99 ? index - 10 : index;
			Drawable face = index < EmojiTags.drawableIds.length ? EmotionUtils.getEmotionDrawable(index, false) : null;
			if (face != null) {
				face.setBounds(0, 0, px, px);
				// Exclusive on both sides, so text typed against the tag does not join the span.
				text.setSpan(new ImageSpan(face), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
	}
}
