/*
 * buildKey joins its parts with underscores, so ("a", "b", 1) gives "a_b_1"; keyOf turns every
 * non-word character into '_'.
 */
package com.tencent.tmgp.ylonline.app.message;

/**
 * Keys of the message cache and of the message tables.
 */
public class CacheKeys {

	public static String buildKey(String self, String peer, int type) {
		return self + "_" + peer + "_" + type;
	}

	/**
	 * The id as it can stand in a table name.
	 */
	public static String keyOf(String id) {
		return id.replaceAll("\\W", "_");
	}
}
