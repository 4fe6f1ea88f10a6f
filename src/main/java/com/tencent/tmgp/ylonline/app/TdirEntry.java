/*
 * An immutable pair of paths; only code in this package can create one, as ConfigRegistry does.
 */
package com.tencent.tmgp.ylonline.app;

/**
 * Where the server directory (tdir) is read from.
 */
public class TdirEntry {
	public final String tdirPath;
	public final String serverConfigPath;

	TdirEntry(String tdirPath, String serverConfigPath) {
		this.tdirPath = tdirPath;
		this.serverConfigPath = serverConfigPath;
	}
}
