// Stand-in for the sign-in SDK's result type TokenRet: only the fields the app reads.
package com.tencent.msdk.api;

public class TokenRet {
	public int type;
	public String value;
	public long expiration;
}
