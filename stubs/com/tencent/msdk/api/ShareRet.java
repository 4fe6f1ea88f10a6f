// Stand-in for the sign-in SDK's result type ShareRet: only the fields the app reads.
package com.tencent.msdk.api;

public class ShareRet {
	public int flag;
	public String desc;
}
