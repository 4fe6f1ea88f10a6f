/*
 * Plain holder for a tree node's static attributes, filled by TreeNode.parseStaticInfoData.
 */
package com.tencent.tmgp.ylonline.data;

public class StaticInfo {
	public int cltAttr;
	public int cltAttr1;
	public String appAttr;
	public String curVersion;
	public int windowAttr;
	public int appID;
	public int cltFlag;
	public String virConnUrl;
	public int bitmapMask; //图片掩码
	
}
