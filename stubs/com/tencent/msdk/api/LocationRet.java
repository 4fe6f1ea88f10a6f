// Stand-in for the sign-in SDK's result type LocationRet: only the fields the app reads.
package com.tencent.msdk.api;

public class LocationRet {
	public int flag;
	public int platform;
	public double longitude;
	public double latitude;
}
