// Stand-in for the sign-in SDK's result type CardRet: only the fields the app reads.
package com.tencent.msdk.api;

public class CardRet {
	public int flag;
}
