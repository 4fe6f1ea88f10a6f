/*
 * A tree node linked to others by nodeID and parentID, carrying static and dynamic settings parsed
 * from JSON objects. Each parse method builds a fresh info object before reading keys. toString
 * prints fields of both objects, so parseStaticInfoData and parseDynamicInfoData must both have
 * run before it is called.
 */
package com.tencent.tmgp.ylonline.data;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class TreeNode {
	public int nodeID;
	public int parentID;
	public int flag;
	/**
	 * Starts with capacity for five children and grows as needed.
	 */
	public ArrayList<TreeNode> children = new ArrayList<TreeNode>(5);
	public String name;
	public int status;
	public int nodeType;
	public int svrFlag;
	
	public StaticInfo staticInfo;
	public DynamicInfo dynamicInfo;
	
	public void parseStaticInfoData(JSONObject jo) {
		// Replaced before parsing, so a failed parse still discards the earlier object.
		staticInfo = new StaticInfo();
		try {
			// Keys are read in this order. The first missing or mistyped key throws, leaving that
			// field and all later ones at their defaults.
			staticInfo.cltAttr = jo.getInt("cltAttr");
			staticInfo.cltAttr1 = jo.getInt("cltAttr1");
			staticInfo.appAttr = jo.getString("appAttr");
			staticInfo.curVersion = jo.getString("curVersion");
			staticInfo.windowAttr = jo.getInt("windowAttr");
			staticInfo.appID = jo.getInt("appID");
			staticInfo.cltFlag = jo.getInt("cltFlag");
			staticInfo.bitmapMask = jo.getInt("bitmapMask");
			staticInfo.virConnUrl = jo.getString("virConnUrl");
		} catch (JSONException e) {
			e.printStackTrace();
		}	
	}
	
	public void parseDynamicInfoData(JSONObject jo) {
		// Any value read before a failing key is kept; the rest stay null.
		dynamicInfo = new DynamicInfo();
		try {
			dynamicInfo.appAttr = jo.getString("appAttr");
			dynamicInfo.connectUrl = jo.getString("connectUrl");
			dynamicInfo.pingUrl = jo.getString("pingUrl");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public String toString() {
		// Lines are separated by "\r\n", with one line each for node, static and dynamic fields.
		StringBuilder sb = new StringBuilder();
		sb.append("nodeID:").append(nodeID)
		.append(",parentID:").append(parentID)
		.append(",flag:").append(flag)
		.append(",name:").append(name)
		.append(",status:").append(status)
		.append(",nodeType:").append(nodeType)
		.append(",svrFlag:").append(svrFlag).append("\r\n")
		.append("staticInfo.cltAttr:").append(staticInfo.cltAttr)
		.append(",staticInfo.cltAttr1:").append(staticInfo.cltAttr1)
		.append(",staticInfo.appAttr:").append(staticInfo.appAttr)
		.append(",staticInfo.curVersion:").append(staticInfo.curVersion)
		.append(",staticInfo.windowAttr:").append(staticInfo.windowAttr)
		.append(",staticInfo.appID:").append(staticInfo.appID)
		.append(",staticInfo.cltFlag:").append(staticInfo.cltFlag)
		.append(",staticInfo.bitmapMask:").append(staticInfo.bitmapMask)
		.append(",staticInfo.virConnUrl:").append(staticInfo.virConnUrl).append("\r\n")
		.append("dynamicInfo.appAttr:").append(dynamicInfo.appAttr)
		.append(",dynamicInfo.connectUrl:").append(dynamicInfo.connectUrl)
		.append(",dynamicInfo.pingUrl:").append(dynamicInfo.pingUrl);
		
		return sb.toString();
	}
	
	
}
