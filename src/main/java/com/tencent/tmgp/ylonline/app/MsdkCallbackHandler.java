/*
 * Receives the platform SDK callbacks, logs them, and reports most of them as text in a local
 * broadcast with the action "com.example.wegame" and a "Result" extra. Login, wakeup and relation
 * callbacks also drive the shared RoleCardManager: a successful login or wakeup records the
 * platform and calls handleLoginRecord, while failures log out. A successful relation result
 * copies the QQ nickname and picture into the stored account card. The broadcast sender is static
 * and depends on a handler having been constructed first.
 */
package com.tencent.tmgp.ylonline.app;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.msdk.api.CardRet;
import com.tencent.msdk.api.LocationRet;
import com.tencent.msdk.api.LoginRet;
import com.tencent.msdk.api.ShareRet;
import com.tencent.msdk.api.TokenRet;
import com.tencent.msdk.api.WGPlatform;
import com.tencent.msdk.api.WGPlatformObserver;
import com.tencent.msdk.api.WakeupRet;
import com.tencent.msdk.remote.api.RelationRet;
import com.tencent.tmgp.ylonline.data.AccountCard;
import com.tencent.tmgp.ylonline.data.DataCenter;
import com.tencent.tmgp.ylonline.utils.Logger;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MsdkCallbackHandler implements WGPlatformObserver {
	/**
	 * Static and shared by all instances; it is set only in the constructor, so
	 * sendBroadcastResult does nothing until at least one handler exists.
	 */
	private static LocalBroadcastManager broadcastManager;

	public RoleCardManager manager;
	private BaseActivity activity;

	MsdkCallbackHandler(RoleCardManager manager, BaseActivity activity) {
		this.manager = manager;
		this.activity = activity;
		// Each new handler replaces the static manager with one taken from the application
		// instance.
		broadcastManager = LocalBroadcastManager.getInstance(BaseApplicationImpl.getInstance());
	}

	/**
	 * The intent goes through LocalBroadcastManager, so only receivers registered in this app
	 * process get the "Result" text.
	 */
	public static void sendBroadcastResult(String value) {

		if (broadcastManager != null) {
			Intent intent = new Intent("com.example.wegame");
			intent.putExtra("Result", value);
			broadcastManager.sendBroadcast(intent);
			Logger.log("ronan", Log.INFO, "send: " + value);
		}

	}

	@Override
	public void OnAddWXCardNotify(CardRet ret) {
		Logger.log("ronan", Log.INFO, ret.toString());

		// Flag 0 gets the success text; any other flag gets one generic failure text, with no
		// distinction between causes.
		if (ret.flag == 0) {
			sendBroadcastResult("插卡请求成功");
			Logger.log("ronan", Log.INFO, ret.toString());
		} else {
			sendBroadcastResult("插卡失败，系统其他错误");
			Logger.log("ronan", Log.INFO, ret.toString());
		}
	}

	@Override
	public String OnCrashExtMessageNotify() {
		Logger.log("ronan", Log.INFO, String.format(Locale.CHINA, "OnCrashExtMessageNotify called"));
		Date date = new Date();
		// The returned text is attached to the crash report and stamped with the current time in
		// the pattern yyyy-MM-dd hh:mm:ss.
		return "new Upload extra crashing message for bugly on " + new SimpleDateFormat("yyyy-MM-dd hh:mm:ss").format(date);
	}

	@Override
	public void OnFeedbackNotify(int flag, String desc) {
		String value = String.format(Locale.CHINA, "flag: %d; desc: %s;", flag, desc);
		Logger.log("ronan", Log.INFO, value);
		sendBroadcastResult(value);
	}

	@Override
	public void OnLocationGotNotify(LocationRet ret) {
		Logger.log("ronan", Log.INFO, ret.toString());
		// The four fields are joined with newlines so that a receiver gets one multi-line string.
		sendBroadcastResult("flag: " + ret.flag + "\n" + "platform: " + ret.platform + "\n" + "longitude: " + ret.longitude + "\n" + "latitude: "
				+ ret.latitude);
	}

	@Override
	public void OnLocationNotify(RelationRet ret) {
		sendBroadcastResult(ret.toString());
	}

	@Override
	public void OnLoginNotify(LoginRet ret) {
		Logger.log("ronan", Log.INFO, "called");
		Logger.log("ronan", Log.INFO, "ret.flag" + ret.flag);

		// The listed flags only add a log of desc before falling through, so every non-zero flag
		// ends the same way: the waiting indicator stops and the manager logs out.
		switch (ret.flag) {
		case -2:
		case 1002:
		case 1003:
		case 2000:
		case 2001:
		case 2002:
		case 2004:
			Logger.log("ronan", Log.INFO, ret.desc);
			// falls through
			default:
			activity.stopWaiting();
			manager.wgLogout();
			break;
		// On success the platform is kept in the static RoleCardManager.defaultPlatform before the
		// login record is handled.
		case 0: {
			Log.i("mabel", "openid=" + ret.open_id);
			Logger.debug("tobias", Log.INFO, "openid=" + ret.open_id);


			String openId = ret.open_id;
			String openKey = ret.pf;
			String payToken = ret.pf_key;

			RoleCardManager.defaultPlatform = ret.platform;

			for (TokenRet tr : ret.token) {
				switch (tr.type) {
				case 3:
					String access_token = tr.value;
					long tokenExpireTime = tr.expiration;

					break;
				case 5:
					break;
				}
			}
			// The boolean from WGQueryQQMyInfo is only logged, and login handling goes on either
			// way.
			if (WGPlatform.WGQueryQQMyInfo()) {
				Logger.debug("tobias", Log.INFO, "get qq my info ok");
			} else {
				Logger.debug("tobias", Log.INFO, "get qq my info fail");
			}

			manager.handleLoginRecord(activity);

			break;
		}
		}
	}

	@Override
	public void OnRelationNotify(RelationRet ret) {

		String value = ret.toString();
		Logger.log(
				"ronan",
				Log.INFO,
				"OnRelationNotify" + value);

		Logger.log(
				"tobias",
				Log.INFO,
				"OnRelationNotify" + value);

		// Only flag 0 touches the account card, but the raw result is broadcast for every flag.
		switch (ret.flag) {
		case 0:
			// Flag 0 reads the first person, so persons must have at least one entry.
			String nick = ret.persons.get(0).nickName;
			String pic = ret.persons.get(0).pictureLarge;

			Logger.trace(
					"tobias",
					Log.INFO,
					"qq nickname:[" + nick + "] pic:[" + pic + "]");
			AccountCard card = DataCenter.getInstance().getAccountCard();
			Logger.trace(
					"tobias",
					Log.INFO,
					"get role card");
			Logger.trace(
					"Hector",
					Log.INFO,
					"OnRelationNotify get qq pic");
			Logger.trace("Hector", Log.INFO, "pic = " + pic);
			boolean update = false;
			// Each field is compared with the null-safe TextUtils.equals and written only when it
			// differs. For example, if the picture matches but the nickname differs, business
			// handler 1 gets one 30010 notice carrying the nick and the database gets one write.
			// If a card exists and both fields match, nothing is written.
			if ((null != card && !TextUtils.equals(card.headPicUrl, pic))) {
				card.headPicUrl = pic;
				update = true;
			}
			if ((null != card && !TextUtils.equals(card.qqNickName, nick))) {
				card.qqNickName = nick;
				BaseApplicationImpl.getInstance().getBusinessHandler(1).notifyResult(30010, true, nick);
				update = true;
			}
			if (update) {
				DataCenter.getInstance().updateAccountCard2DB();
			}
			break;
		}

		sendBroadcastResult(value);
	}

	@Override
	public void OnShareNotify(ShareRet ret) {
		Logger.log("ronan", Log.INFO, "called");
		String text = "";
		// Flag 0 gives a success text; any other flag logs desc and gives a failure text, and both
		// include ret.toString().
		switch (ret.flag) {
		case 0:
			text += "Share success" + "\n" + ret.toString();
			break;
		default:
			Logger.log("ronan", Log.INFO, ret.desc);
			text += "Share faild: " + "\n" + ret.toString();
			break;
		}
		sendBroadcastResult(text);
	}

	@Override
	public void OnWakeupNotify(WakeupRet ret) {
		Logger.log("ronan", Log.INFO, "called");
		Logger.log("ronan", Log.INFO, ret.toString() + ":flag:" + ret.flag);
		Logger.log("ronan", Log.INFO, ret.toString() + "desc:" + ret.desc);
		Logger.log("ronan", Log.INFO, ret.toString() + "platform:" + ret.platform);
		String text = "";

		// The platform is stored before the flag is checked, so a failed wakeup also overwrites
		// it.
		RoleCardManager.defaultPlatform = ret.platform;

		// Flags 0 and 3004 count as a login, 3002 does nothing, 3003 shows the account-mismatch
		// dialog, and 3001 and any other flag log out.
		if (ret.flag == 0 || 3004 == ret.flag) {
			text = "login success flag:" + ret.flag;
			Logger.log("ronan", Log.INFO, text);
			manager.handleLoginRecord(activity);
		} else if (3002 == ret.flag) {
		} else if (3003 == ret.flag) {
			Logger.log("ronan", Log.INFO, "diff account");
			manager.showAccountMismatchDialog(activity);
		} else if (ret.flag == 3001) {
			Logger.log(
					"ronan",
					Log.INFO,
					"need login");
			manager.wgLogout();
		} else {
			Logger.log("ronan", Log.INFO, "logout");
			manager.wgLogout();
		}
	}
};
