/*
 * Singleton built eagerly, with one name-to-TdirEntry map filled once in the constructor; getEntry
 * returns null for any other name.
 */
package com.tencent.tmgp.ylonline.app;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's fixed settings by name. "T_DIR" is the server directory on this machine.
 */
public class ConfigRegistry {
	private static final ConfigRegistry instance = new ConfigRegistry();
	private final Map<String, TdirEntry> entries = new HashMap<String, TdirEntry>();

	private ConfigRegistry() {
		entries.put("T_DIR", new TdirEntry("tcp://localhost:8001", "tdir_server_list"));
	}

	public static ConfigRegistry getInstance() {
		return instance;
	}

	public TdirEntry getEntry(String name) {
		return entries.get(name);
	}
}
