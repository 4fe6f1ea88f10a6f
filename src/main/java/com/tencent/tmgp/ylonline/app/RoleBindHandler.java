/*
 * Binds the account to a game role and turns server replies into RoleResultListener events.
 * sendRequest asks for the role list (10001) or a role's detail (10002) under a 10 s timeout.
 * Reply 20009 stores the account's QQ number from JSON and reports 30009. Reply 20001 builds
 * RoleCards for 30001. Reply 20002 fills the current role and friend list from ProfileData, saves
 * them, asks for faction and family data and registers the role for push before reporting 30002.
 * The account, role and friend state lives in the DataCenter singleton, which other handlers also
 * read and change.
 */
package com.tencent.tmgp.ylonline.app;

import android.util.Log;

import com.google.protobuf.InvalidProtocolBufferException;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.tmgp.ylonline.data.AccountCard;
import com.tencent.tmgp.ylonline.data.DataCenter;
import com.tencent.tmgp.ylonline.data.FriendCard;
import com.tencent.tmgp.ylonline.data.RoleCard;
import com.tencent.tmgp.ylonline.pb.FriendEntry;
import com.tencent.tmgp.ylonline.pb.ProfileData;
import com.tencent.tmgp.ylonline.pb.RoleEntry;
import com.tencent.tmgp.ylonline.pb.RoleListResponse;
import com.tencent.tmgp.ylonline.utils.IdFormatter;
import com.tencent.tmgp.ylonline.utils.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RoleBindHandler extends BaseHandler {
	private DelayedTaskScheduler scheduler=null;
	RoleBindHandler(BaseApplicationImpl app) {
		super(app);
		this.scheduler=app.getTimeoutScheduler();
	}

	/**
	 * Matches by type, not identity. Any RoleBindHandler passed with event 1000 makes this
	 * instance report a 30012 failure with an empty string.
	 */
	private void cancelIfSelf(Object handler) {
		if (handler==null || !(handler instanceof RoleBindHandler))
			return;
		notifyResult(30012, false, "");
	}
	
	@Override
    protected Class getListenerClass() {
	    return RoleResultListener.class;
    }
	
	/**
	 * 发送角色请求，并登记超时任务
	 * @param requestType 请求类型（10001 或 10002）
	 * @param factionId 10002 请求中随 QQ 号一起发送的 ID
	 */
	public void sendRequest(int requestType,long factionId) {
		// A 10 s (10*1000 ms) delayed task owned by this handler is registered before the request
		// goes out. Its runnable is kept in pendingTasks under this handler, in place of an earlier
		// one that is cancelled, so the 20001 and 20002 replies can cancel it. The task is scheduled
		// even when requestType is neither 10001 nor 10002, in which case nothing is sent.
		DelayedTask task = new DelayedTask();
		task.setType(1);
		task.setOwner(this);
		task.setCallback(this);
		Runnable r=scheduler.postDelayed(task, 10*1000);
		scheduler.getLooperHandler().removeCallbacks(getPendingRequests().put(this, r));

		 if(requestType == 10001){
			 // The account card's qq field is sent as it is stored.
			 BaseApplicationImpl.getInstance().sendRequest(10001, 
					 DataCenter.getInstance().getAccountCard().qq);
		 }else if(requestType == 10002){
			 // The QQ text is parsed with Long.valueOf. Text that is not a number throws
			 // NumberFormatException after the timeout has already been scheduled.
			 BaseApplicationImpl.getInstance().sendRequest(10002, 
					 new long[]{factionId,Long.valueOf(DataCenter.getInstance().getAccountCard().qq)});
		 }
	}
	@Override
    public void onReceive(int eventCode, Object arg) {
		switch (eventCode) {
		case 20009:
			// Arguments that are not a String are ignored. This reply leaves the pending timeout
			// alone.
			if (arg instanceof String) {
				String ret = (String)arg;
				if (ret == null || "".equals(ret)) {
					notifyResult(30009, false, ret);
				} else {
					Logger.i("OwenRoleBindHandler", Log.INFO, ret);
					try {
						JSONObject jsonObj = new JSONObject(ret);
						// A missing or non-integer "ret" or "qq" throws JSONException, which
						// reports failure with the raw text.
						int resultCode = jsonObj.getInt("ret");
						if (resultCode != 0) {
							notifyResult(30009, false, ret);
						} else {
							long qq = jsonObj.getLong("qq");
							// The number is stored as text and written to the database before
							// listeners are told, so their hook already sees the updated account
							// card.
							DataCenter.getInstance().getAccountCard().qq = String.valueOf(qq);
							DataCenter.getInstance().updateAccountCard2DB();
							notifyResult(30009, true, String.valueOf(qq));
						}
					} catch (JSONException e) {
						e.printStackTrace();
						notifyResult(30009, false, arg);
					}
				}
			}
			break;
		// The pending timeout is cancelled before parsing. A malformed buffer, like a non-zero ret
		// code, reports a 30001 failure with the raw bytes.
		case 20001:
			if (null==arg || !(arg instanceof byte[])) {
				return;
			}
			byte[] buffer = (byte[])arg;
			// No empty-buffer branch exists here, unlike 20002. The timeout is cancelled whatever
			// the buffer holds.
			Logger.d("Owen", Log.INFO, "buff.length: " + buffer.length);
			{
				Runnable r = getPendingRequests().remove(this);
				scheduler.getLooperHandler().removeCallbacks(r);
			}
			
			try {
				RoleListResponse response = RoleListResponse.parseFrom(buffer);
				Logger.d("Owen", Log.INFO, "ret: " + response.getHeader().getRetCode());
				Logger.d("Owen", Log.INFO, "count: " + response.getCount());
				
				if (response.getHeader().getRetCode() == 0) {
					AccountCard account = DataCenter.getInstance().getAccountCard();
					ArrayList<RoleCard> cards = new ArrayList<RoleCard>();
					// Each RoleEntry becomes a new RoleCard that also carries the account's QQ
					// number, parsed again for every card, and nickname. The ids and names are
					// formatted to text by IdFormatter, and the raw role id is also kept as a
					// long.
					for (int i = 0; i < response.getCount(); i++) {
						RoleCard card = new RoleCard();
						RoleEntry entry = response.getRole(i);

						card.qquin = Long.valueOf(account.qq);
						card.qqNickName = String.valueOf(account.qqNickName);
						card.roleIdL = entry.getRoleId();
						card.roleId = IdFormatter.format(entry.getRoleId());
						card.roleName = IdFormatter.format(entry.getRoleName());
						card.faceId = entry.getFaceId();
						card.level = entry.getLevel();
						card.countryId = entry.getCountryId();
						card.shGender = entry.getShGender();//性别
						cards.add(card);
					}
					notifyResult(30001, true, cards);
				} else {
					// A non-zero ret code, like a parse error below, sends the original byte array
					// as the payload.
					notifyResult(30001, false, arg);
				}
			} catch (InvalidProtocolBufferException e) {
				e.printStackTrace();
				notifyResult(30001, false, arg);
			}
			break;
		// An empty buffer clears the role, cancels the timeout and reports failure.
		case 20002:
			{
				if (null==arg || !(arg instanceof byte[])) {
					return;
				}
				byte[] buff = (byte[])arg;
				// An empty buffer both cancels the timeout and clears the current role before it
				// reports failure with an empty string.
				if (buff==null || buff.length==0) {
					scheduler.getLooperHandler().removeCallbacks(getPendingRequests().remove(this));
					DataCenter.getInstance().clearRole();
					notifyResult(30002, false, "");
					return;
				}
				{
					Runnable r = getPendingRequests().remove(this);
					scheduler.getLooperHandler().removeCallbacks(r);
				}

				try {
					ProfileData data = ProfileData.parseFrom(buff);
					// A non-zero header ret code is treated as an error. The role is cleared and the
					// raw bytes become the failure payload.
					if (data.getHeader().getRetCode()!=0) {
						// error
						DataCenter.getInstance().clearRole();
						notifyResult(30002, false, buff);
					} else {
						// The account card gets the role id as text and as a long before the
						// database writes below, so both are saved together.
						RoleCard card = DataCenter.getInstance().createRoleCard();
						card.roleIdL = data.getSequence();    //角色ID
						card.roleId = IdFormatter.format(data.getSequence());
						
						DataCenter.getInstance().getAccountCard().roleid = card.roleId;
						DataCenter.getInstance().getAccountCard().roleidL = card.roleIdL;
						
						card.gamestatus = data.getCode();     //游戏状态
						card.roleName = IdFormatter.format(data.getPayload());  //角色名
						// Slot 0 maps to gender 0, and any other slot maps to 1. For example, slot
						// 2 gives 1.
						card.shGender = (data.getSlot()==0)?0:1;        //性别
						card.workId = data.getRank();         //职业
						card.curWorldId = data.getType();
						card.faceId = data.getStatus();
						card.countryId = data.getFlags();
						card.level = data.getLimit();         //级别
						card.factionIdL = data.getExpireTime();    //门派 ID
						card.factionId = IdFormatter.format(data.getExpireTime());
						card.familyIdL = data.getStartTime();      //家族 ID
						card.familyId = IdFormatter.format(data.getStartTime());
						card.friendnum = data.getItemsCount();    //好友数量
	                                        // recvSpeakFlag changes only when the message carries
	                                        // a quota. Otherwise the card keeps the value that
	                                        // createRoleCard gave it.
	                                        if(data.hasQuota()){
	                                            card.recvSpeakFlag=data.getQuota();//是否接收门派和家族的语音互动     
	                                        }
						card.pushSetFlag=data.getVersion(); //是否接收推送
						// 保存家族和门派的服务器发言时间
						DataCenter.getInstance().setFamilySvrSpeakTime(data.getOffset());
						DataCenter.getInstance().setFactionSvrSpeakTime((data.getTotal()));

						// friends
						List<FriendEntry> entries = data.getItemsList();
						// An existing friend list is cleared and refilled in place, so anyone
						// holding that same list sees the new friends. A copy is kept as
						// legacyFriends for the gender fallback below.
						List<FriendCard> friends = null;
						List<FriendCard> legacyFriends = null;
						friends = DataCenter.getInstance().getFriends();
						if (friends != null) {
							legacyFriends = new ArrayList<FriendCard>();
							legacyFriends.addAll(friends);
							friends.clear();
						} else {
							friends = DataCenter.getInstance().createFriendCardList();
						}
						for (int i = 0; i < entries.size(); i++) {
							FriendEntry entry = entries.get(i);
							FriendCard card1 = new FriendCard();
							card1.ullRoleIdL = entry.getRoleId();
							card1.ullRoleId = IdFormatter.format(entry.getRoleId());
							card1.roleName = IdFormatter.format(entry.getRoleName());
							card1.mentorFlag = entry.getMentorFlag();
							card1.gameOnline = entry.getGameOnline();
							card1.faceid = entry.getFaceId();
							card1.gender = entry.getGender();
							// 性别未知时沿用旧好友列表中的头像和性别
							if (card1.gender<0 && legacyFriends!=null) {
								for (FriendCard f : legacyFriends) {
									if (f.ullRoleId.equals(card1.ullRoleId)) {
										card1.faceid = f.faceid;
										card1.gender = f.gender;
										legacyFriends.remove(f);
										break;
									}
								}
							}
							card1.level = entry.getLevel();
							Logger.i("Owen", Log.INFO, card1.ullRoleId + card1.roleName);
							friends.add(card1);
						}
						Logger.i("Owen", Log.INFO, "角色绑定成功！");
						
						// The faction (10004) and family (10003) requests use the long ids and go
						// out before the role and friends are saved and before listeners are told.
						if (card.hasFaction()) {
							BaseApplicationImpl.getInstance().sendRequest(10004, card.factionIdL);
						}
						if (card.hasFamily() ) {
							BaseApplicationImpl.getInstance().sendRequest(10003, card.familyIdL);
						}
						// update role card to database
						DataCenter.getInstance().updateRoleCard2DB();// 保存到数据库
						DataCenter.getInstance().updateFriends2DB();// 保存到数据库
						String t=card.roleId;
						Log.i("nora", "roleid:"+t);
						// Push registration uses the formatted role id as the account and is
						// skipped when that id is null or empty. Its callbacks only log.
						if(null!=t&&t.length()!=0)
							XGPushManager.registerPush(BaseApplicationImpl.getInstance(), t, new XGIOperateCallback() {
							      @Override
							      public void onSuccess(Object data, int flag) {
							       Log.d("nora", "注册成功，设备token为：" + data);
							      }
							      @Override
							      public void onFail(Object data, int errCode, String msg) {
							        Log.d("nora", "注册失败，错误码：" + errCode + ",错误信息：" + msg);
							      }
						           });

						// Success carries an empty string. The role data itself is left in
						// DataCenter.
						notifyResult(30002, true, "");
					}
				} catch (InvalidProtocolBufferException e) {
					e.printStackTrace();
					// A parse failure clears the role and reports an empty string, whereas a
					// non-zero ret code above sends the raw bytes.
					DataCenter.getInstance().clearRole();
					notifyResult(30002, false, "");
				}
			}
			break;
		// Event 1000 reports a cancel only when its argument is a RoleBindHandler.
		case 1000:
			cancelIfSelf(arg);
			break;
		}
    }
	
}
