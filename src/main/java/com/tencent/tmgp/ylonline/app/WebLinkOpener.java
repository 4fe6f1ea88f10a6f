/*
 * Opens the destination for a WebLinkType. CDK and RECHARGE start CdkConversionActivity from the
 * current activity with a tag that selects the page. The other handled types pass a fixed web
 * address to WGPlatform.WGOpenUrl. A type without a case does nothing. getInstance hands out one
 * lazily created shared instance.
 */
package com.tencent.tmgp.ylonline.app;

import android.content.Intent;

import com.tencent.msdk.api.WGPlatform;
import com.tencent.tmgp.ylonline.activity.CdkConversionActivity;

/**
 * 打开网址
 *
 */

public class WebLinkOpener {

	private static WebLinkOpener instance = null;

	public static WebLinkOpener getInstance() {
		if (instance == null) {
			// The lock is on a string literal. The inner check stops a thread that waited from
			// creating a second instance after another thread made one.
			synchronized ("LoadUrlForMsdk") {
				if (instance == null) {
					instance = new WebLinkOpener();
				}
			}
		}

		return instance;
	}

	/**
	 * CDK and recharge open the app's own page (CdkConversionActivity, which holds their addresses).
	 */
	private void openPage(String tag) {
		BaseActivity activity = BaseActivity.getCurrentActivity();
		// The tag is passed as the "TAG_URL" extra, which the started activity reads to choose its
		// page.
		activity.startActivity(new Intent(activity, CdkConversionActivity.class).putExtra("TAG_URL", tag));
	}

	public void openUrl(WebLinkType type) {

		switch (type) {
		case CDK: {
			openPage("CDK_URL");
			break;
		}
		case RECHARGE: {
			openPage("RECHARGE_URL");
			break;
		}
		case BBS: {
            WGPlatform.WGOpenUrl("http://forum.game.example/?siteid=YOUR_SITE_ID&c=index&f=inner&a=index&source=wap&mobile=yes");
			break;
		}
		case ZH: {
			WGPlatform
					.WGOpenUrl("http://www.game.example/webplat/info/news_version3/118/14949/m12579/list_1.shtml");
			break;
		}
		case NEWS: {
			WGPlatform
					.WGOpenUrl("http://www.game.example/webplat/info/news_version3/118/14949/14950/m12579/list_1.shtml");
			break;
		}
		case NOTICE: {
			WGPlatform
					.WGOpenUrl("http://www.game.example/webplat/info/news_version3/118/14949/14951/m12579/list_1.shtml");
			break;
		}
		case ACTIVE: {
			WGPlatform
					.WGOpenUrl("http://www.game.example/webplat/info/news_version3/118/14949/14952/m12579/list_1.shtml");
			break;
		}
		// CURRENT_PAGE_INFORMATION_URL has no case, so it lands here and opens nothing.
		default:
			break;
		}

	}
}
