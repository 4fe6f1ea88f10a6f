/*
 * Holds its data in plain public fields, plus two helpers that place head pictures under
 * AppPaths.picDir.
 */
package com.tencent.tmgp.ylonline.data;

import com.tencent.tmgp.ylonline.app.AppPaths;

/**
 * The signed-in account: one row of AccountsDBUtils' accounts table.
 */
public class AccountCard {
	public String openid;
	public String qq;
	public String roleid;
	/**
	 * The numeric role id; RoleCardManager treats 0 as meaning no bound role.
	 */
	public long roleidL;
	public String region;
	public String server;
	public String serverUrl;
	public String qqNickName;
	public String headPicUrl;
	public long logintime;

	public static String getQQHeadPicDir() {
		return AppPaths.picDir;
	}

	/**
	 * The QQ head picture is stored under the QQ number.
	 */
	public String getQQHeadPicFileName() {
		// Plain concatenation with no separator added between the directory and the number.
		return AppPaths.picDir + qq;
	}
}
