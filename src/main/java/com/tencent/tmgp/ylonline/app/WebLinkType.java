package com.tencent.tmgp.ylonline.app;

/**
 * 网址类型
 * 
 */
public enum WebLinkType {
	CDK,//兑换cdk
	RECHARGE,//充值
	BBS,//论坛
	ZH,
	NEWS,//新闻
	NOTICE,//公告
	ACTIVE,//活动
	/**
	 * openUrl has no case for this value, so it opens nothing.
	 */
	CURRENT_PAGE_INFORMATION_URL;
}
