// Stand-in for the push SDK (no push service is reached): registering an account succeeds at once and
// hands back a device token.
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushManager {
	public static void registerPush(Context context, String account, XGIOperateCallback callback) {
		// The token is a hash of package name and account, so the same account always gets the
		// same token, whereas the real SDK's token comes from its push service.
		callback.onSuccess(Integer.toHexString((context.getPackageName() + account).hashCode()), 0);
	}
}
