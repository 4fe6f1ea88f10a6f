// Stand-in for the sign-in SDK's relation result: the flag and the persons the app reads.
package com.tencent.msdk.remote.api;

import java.util.ArrayList;
import java.util.List;

public class RelationRet {
	public int flag;
	public List<PersonInfo> persons = new ArrayList<PersonInfo>();
}
