package com.tencent.tmgp.ylonline.app;

import com.tencent.msdk.api.WGPlatform;

/**
 * 打开网址
 *
 */

public class WebLinkOpener {

	private static WebLinkOpener instance = null;

	/**
	 * Lazily created singleton. The lock is a string literal, which is interned and shared across
	 * the JVM, so other code locking on the same literal contends with this.
	 */
	public static WebLinkOpener getInstance() {
		if (instance == null) {
			synchronized ("LoadUrlForMsdk") {
				if (instance == null) {
					instance = new WebLinkOpener();
				}
			}
		}

		return instance;
	}

	/**
	 * Each type opens one fixed address. Types without a case, such as
	 * CURRENT_PAGE_INFORMATION_URL, open nothing, and a null type throws NullPointerException.
	 */
	public void openUrl(WebLinkType type) {

		switch (type) {
		case CDK: {
            WGPlatform.WGOpenUrl("http://www.game.example/m/web201506/cdk.shtml");
			break;
		}
		case RECHARGE: {
			WGPlatform.WGOpenUrl("http://pay.game.example/h5/index.shtml?m=buy&c=ylzt&aid=YOUR_PAY_APP_ID&hh=1");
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
		default:
			break;
		}

	}
}
