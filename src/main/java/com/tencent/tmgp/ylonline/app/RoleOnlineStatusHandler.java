/*
 * Applies server pushes about role presence and about being kicked, with no timeout involved.
 * Event 21007, as JSON text or a ProfileHeader buffer, updates the matching friends and the
 * conversations whose uin starts with the friend's id. It also updates the family and faction
 * member lists and reports 3000 with the matched friend. Event 29999, as JSON text or a Result
 * buffer, re-registers push under the account "*" and reports 3001 with the reason code. Results
 * go to OnlineStatusListener.
 */
package com.tencent.tmgp.ylonline.app;

import com.google.protobuf.InvalidProtocolBufferException;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.tmgp.ylonline.data.ConversationInfo;
import com.tencent.tmgp.ylonline.data.DataCenter;
import com.tencent.tmgp.ylonline.data.FactionCard;
import com.tencent.tmgp.ylonline.data.FamilyCard;
import com.tencent.tmgp.ylonline.data.FriendCard;
import com.tencent.tmgp.ylonline.manager.ConversationManager;
import com.tencent.tmgp.ylonline.pb.ProfileHeader;
import com.tencent.tmgp.ylonline.pb.Result;
import com.tencent.tmgp.ylonline.utils.IdFormatter;
import com.tencent.tmgp.ylonline.utils.Logger;

import android.util.Log;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RoleOnlineStatusHandler extends BaseHandler {

	protected RoleOnlineStatusHandler(BaseApplicationImpl app) {
		super(app);
	}

	@Override
    protected Class getListenerClass() {
	    return OnlineStatusListener.class;
    }

	@Override
	public void onReceive(int eventCode, Object arg) {
		JSONObject jsonObject=null;
		String ret,id;
		switch (eventCode) {
		case 21007:
			if (arg instanceof String) {
				ret = (String)arg;
				if (ret == null || "".equals(ret)) {
					notifyResult(3000, false, arg);
				} else {
					Logger.w("felixRoleOnlineStatusChangeHandler", Log.INFO, ret);
					try {
						jsonObject=new JSONObject(ret);
						// A missing "id", "svr" or "status" throws JSONException, which reports a
						// 3000 failure with the raw text.
						id=jsonObject.getString("id");
						int svr=jsonObject.getInt("svr");
						int status=jsonObject.getInt("status");
						FriendCard friend=null;
						List<FriendCard> friends = DataCenter.getInstance().getFriends();
						if(null==friends)
							Logger.w("felixRoleOnlineStatusChangeHandler", Log.INFO, "fuck no friends");
						else {
							// The loop does not stop at the first match. Every friend with this id
							// is updated, and friend ends up as the last one that matched.
							for (int i=0; i< friends.size(); ++i) {
								if (friends.get(i).ullRoleId.equals(id)) {
									friend = friends.get(i);
									friend.changeOnline(svr,status);
									{
										List<ConversationInfo> conversations = ConversationManager.getInstance().getConversations();
										// Any conversation whose uin begins with the friend's role
										// id takes that friend's new gameOnline value.
										for(ConversationInfo conversation:conversations)
											if(conversation.uin.startsWith(friend.ullRoleId))
												conversation.onlinestatus = friend.gameOnline;
									}
								}
							}
						}
						{
							// Family and faction members are updated even when no friend matched,
							// or when the friend list is null.
							FamilyCard fc=DataCenter.getInstance().getFamily();
							if(null!=fc)
								fc.changeMemberOnline(id, svr, status);
						}
						{
							FactionCard fc=DataCenter.getInstance().getFaction();
							if(null!=fc)
								fc.changeMemberOnline(id, svr, status);
						}
						// The payload is null when no friend had this id, yet the event still
						// reports success.
						notifyResult(3000, true, friend);
					}
					catch (JSONException e) {
					    e.printStackTrace();
						notifyResult(3000, false, arg);
					}
				}
			} else if (arg instanceof byte[]) {
				byte[] buff = (byte[])arg;
				if (buff == null || buff.length == 0) {
					notifyResult(3000, false, arg);
					return;
				}
				try {
					ProfileHeader profileHeader = ProfileHeader.parseFrom(buff);
					// The role id is read from the header's timestamp field and formatted to text,
					// so that it can be compared with ullRoleId.
					id=IdFormatter.format(profileHeader.getTimestamp());
					// status comes from the header's status field and svr from its level field.
					int status=profileHeader.getStatus(),svr=profileHeader.getLevel();
					FriendCard friend=null;
					List<FriendCard> friends = DataCenter.getInstance().getFriends();
					if(null==friends)
						Logger.w("felixRoleOnlineStatusChangeHandler", Log.INFO, "fuck no friends");
					else {
						for (int i=0; i< friends.size(); ++i) {
							if (friends.get(i).ullRoleId.equals(id)) {
								friend = friends.get(i);
								friend.changeOnline(status,svr);
								{
									List<ConversationInfo> conversations = ConversationManager.getInstance().getConversations();
									for(ConversationInfo conversation:conversations)
										if(conversation.uin.startsWith(friend.ullRoleId))
											conversation.onlinestatus = friend.gameOnline;
								}
							}
						}
					}
					{
						FamilyCard fc=DataCenter.getInstance().getFamily();
						if(null!=fc)
							fc.changeMemberOnline(id, status,svr);
					}
					{
						FactionCard fc=DataCenter.getInstance().getFaction();
						if(null!=fc)
							fc.changeMemberOnline(id, status,svr);
					}
					notifyResult(3000, true, friend);
				} catch (InvalidProtocolBufferException e) {
					e.printStackTrace();
					notifyResult(3000, false, arg);
				}
			}
			break;
		// The push account is re-registered as "*", and its callbacks only log. Only reason 6
		// clears the role, logs out and unbinds the role in the database, before listeners get
		// the 3001 success (their kick dialog signs the account out).
		case 29999:
			if (arg instanceof String) {
				ret = (String)arg;
				if (ret == null || "".equals(ret)) {
					notifyResult(3001, false, arg);
				} else {
					Logger.w("felixRoleOnlineStatusChangeHandler", Log.INFO, ret);
					try {
						jsonObject=new JSONObject(ret);
						// A missing or non-integer "reason" throws JSONException, which reports a
						// 3001 failure with the raw text.
						int r=jsonObject.getInt("reason");
						// Push is re-registered under "*" for every reason, before reason 6 is
						// checked.
						XGPushManager.registerPush(BaseApplicationImpl.getInstance(),
								"*",
								new XGIOperateCallback() {
									      @Override
									      public void onSuccess(Object data, int flag) {
									    	    Log.d("nora", "账号解绑成功，设备token为：" + data);
									      }
									      @Override
									      public void onFail(Object data, int errCode, String msg) {
									    	    Log.d("nora", "账号解绑失败，错误码：" + errCode + ",错误信息：" + msg);
									      }
							});
						if (r == 6)	{
							DataCenter.getInstance().clearRole();
							BaseApplicationImpl.getInstance().logout();
							DataCenter.getInstance().unbindRoleOfAccountCard2DB();
						}
						// The reason code is the payload, and listeners get it after any clearing
						// and logout above.
						notifyResult(3001, true, r);
					}
					catch (JSONException e) {
					    e.printStackTrace();
						notifyResult(3001, false, arg);
					}
				}
			} else if (arg instanceof byte[]) {
				byte[] buff = (byte[])arg;
				if (buff == null || buff.length == 0) {
					notifyResult(3001, false, arg);
					return;
				}
				try {
					Result resp = Result.parseFrom(buff);
					// The binary form carries the reason in Result's value field and follows the
					// same steps as the JSON branch.
					int v=resp.getValue();
					XGPushManager.registerPush(BaseApplicationImpl.getInstance(),
							"*",
							new XGIOperateCallback() {
								      @Override
								      public void onSuccess(Object data, int flag) {
								    	    Log.d("nora", "账号解绑成功，设备token为：" + data);
								      }
								      @Override
								      public void onFail(Object data, int errCode, String msg) {
								    	    Log.d("nora", "账号解绑失败，错误码：" + errCode + ",错误信息：" + msg);
								      }
						});
					// Only value 6 clears the role, logs out and unbinds the role in the database.
					if (v == 6)	{
						DataCenter.getInstance().clearRole();
						BaseApplicationImpl.getInstance().logout();
						DataCenter.getInstance().unbindRoleOfAccountCard2DB();
					}
					notifyResult(3001, true, v);
				} catch (InvalidProtocolBufferException e) {
					e.printStackTrace();
					notifyResult(3001, false, arg);
				}
			}
			break;
		}
	}
}
