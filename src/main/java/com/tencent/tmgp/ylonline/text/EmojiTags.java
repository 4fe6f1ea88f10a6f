/*
 * Static tables indexed by face index 0 to 119, filled once when the class loads.
 */
package com.tencent.tmgp.ylonline.text;

import com.tencent.tmgp.ylonline.DrawableResources;

/**
 * The app's 120 faces. In text a face is the tag "<i/imgN>", N being its index, or the index plus
 * 10 from index 90 on (see EmotionUtils).
 */
public class EmojiTags {
	/** First chars of the system's emoji (high surrogates), which the chat input strips. */
	public static String[] tags = {"\ud83c", "\ud83d", "\ud83e"};
	/** A short readable name of each face, for texts that cannot show images. */
	public static String[] emotionTags = new String[120];
	/** Characters of system faces; every face of the app is an image. */
	public static int[] emotionCodePoints = {};
	/** f_static_000 to 089 and f_static_100 to 129, whose ids run on without a gap. */
	public static int[] drawableIds = new int[120];

	static {
		// Both arrays have 120 slots, so one loop fills them. Index 0 gets f_static_000 and the
		// name numbered 1; index 119 gets the id 119 past it and number 120.
		for (int i = 0; i < drawableIds.length; i++) {
			drawableIds[i] = DrawableResources.f_static_000 + i;
			emotionTags[i] = "[表情" + (i + 1) + "]";
		}
	}
}
