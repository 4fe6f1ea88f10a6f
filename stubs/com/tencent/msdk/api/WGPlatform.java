// Stand-in for the sign-in SDK (no sign-in service is reached). Login signs in the account whose openid
// the setting msdk.openid names (default: the stand-in world's account; empty: the sign-in fails), and
// answers on the main looper as the SDK does; the QQ profile query answers with that account's nickname
// and head-picture address from the stand-in game server; WGOpenUrl records the address it is given.
package com.tencent.msdk.api;

import android.os.Handler;
import android.os.Looper;

import com.tencent.msdk.remote.api.PersonInfo;
import com.tencent.msdk.remote.api.RelationRet;

import java.util.ArrayList;
import java.util.List;

import standin.GameServer;

public class WGPlatform {
	public static final List<String> openedUrls = new ArrayList<String>();
	private static final Handler main = new Handler(Looper.getMainLooper());
	private static WGPlatformObserver observer;
	private static LoginRet record;

	public static void WGSetObserver(WGPlatformObserver o) {
		observer = o;
	}

	public static void WGLogin(int platform) {
		final LoginRet ret = new LoginRet();
		ret.platform = platform;
		ret.open_id = System.getProperty("msdk.openid", "openid001");
		// An empty msdk.openid stands for a sign-in that the user breaks off.
		ret.flag = ret.open_id.isEmpty() ? 1 : 0;
		TokenRet token = new TokenRet();
		token.type = 3;
		token.value = Integer.toHexString(ret.open_id.hashCode());
		ret.token.add(token);
		record = ret;
		main.post(new Runnable() {
			@Override
			public void run() {
				observer.OnLoginNotify(ret);
			}
		});
	}

	/** Copies the current sign-in into ret and returns its platform (0: none). */
	public static int WGGetLoginRecord(LoginRet ret) {
		if (record != null) {
			ret.platform = record.platform;
			ret.open_id = record.open_id;
			ret.token = record.token;
		}
		return ret.platform;
	}

	public static void WGLogout() {
		record = null;
	}

	public static boolean WGQueryQQMyInfo() {
		if (record == null)
			return false;
		final RelationRet ret = new RelationRet();
		GameServer.Account account = GameServer.get().account(record.open_id);
		ret.flag = account == null ? 1 : 0;
		if (account != null) {
			PersonInfo person = new PersonInfo();
			person.nickName = account.nick;
			person.pictureLarge = GameServer.get().headPicUrl(record.open_id);
			ret.persons.add(person);
		}
		main.post(new Runnable() {
			@Override
			public void run() {
				observer.OnRelationNotify(ret);
			}
		});
		return true;
	}

	public static void WGOpenUrl(String url) {
		openedUrls.add(url);
	}
}
