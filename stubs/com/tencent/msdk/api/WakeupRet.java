// Stand-in for the sign-in SDK's result type WakeupRet: only the fields the app reads.
package com.tencent.msdk.api;

public class WakeupRet {
	public int flag;
	public int platform;
	public String desc;
}
