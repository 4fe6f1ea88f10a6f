// Stand-in for a person in the sign-in SDK's relation result: nickname and picture address.
package com.tencent.msdk.remote.api;

public class PersonInfo {
	public String nickName;
	public String pictureLarge;
}
