/*
 * Singleton for the whole process with two concurrent maps: message lists by conversation key,
 * handed out directly, and lock objects created on first use for the same keys.
 */
package com.tencent.tmgp.ylonline.app.message;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The loaded messages of each conversation under CacheKeys.buildKey, with one lock per key.
 */
public class MessageCache {
	private static MessageCache instance;
	private final Map<String, List> lists = new ConcurrentHashMap<String, List>();
	private final ConcurrentHashMap<String, Object> locks = new ConcurrentHashMap<String, Object>();

	/**
	 * One instance per start of the application.
	 */
	public static synchronized MessageCache getInstance() {
		if (instance == null) {
			instance = new MessageCache();
		}
		return instance;
	}

	public Map<String, List> getListMap() {
		return lists;
	}

	public Object getLock(String self, String peer, int type) {
		String key = CacheKeys.buildKey(self, peer, type);
		// putIfAbsent followed by get gives racing callers the same lock object, since nothing
		// here ever removes an entry.
		locks.putIfAbsent(key, new Object());
		return locks.get(key);
	}
}
