/*
 * Holds the app attribute, connect address and ping address of one server entry.
 */
package com.tencent.tmgp.ylonline.data;

/**
 * The "DynamicInfo" object of a server list entry.
 */
public class DynamicInfo {
	public String appAttr;
	public String connectUrl;
	public String pingUrl;
}
