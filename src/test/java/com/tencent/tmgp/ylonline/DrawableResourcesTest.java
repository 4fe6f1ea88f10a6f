/*
 * Compares, by reflection, the name-to-int table of DrawableResources with that of R.drawable. The
 * TreeMap orders entries by name, so field order does not matter, and any added, missing or
 * renumbered drawable fails the equality.
 */
package com.tencent.tmgp.ylonline;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;

public class DrawableResourcesTest {
	/** EmotionUtils reads DrawableResources by name, so aapt must give every drawable the same id. */
	@Test
	public void drawableIdsMatchDrawableResources() throws Exception {
		assertEquals(ids(DrawableResources.class), ids(R.drawable.class));
	}

	private static Map<String, Integer> ids(Class<?> type) throws IllegalAccessException {
		Map<String, Integer> ids = new TreeMap<String, Integer>();
		for (Field field : type.getDeclaredFields())
			if (!field.isSynthetic())
				ids.put(field.getName(), field.getInt(null));
		return ids;
	}
}
