/*
 * Turns friend-change pushes into FriendCard objects and applies them to DataCenter's friend list.
 * decodeFriend parses the FriendInfo bytes and copies the fields, formatting the role id and name
 * as strings. onReceive then adds or removes the friend according to the status and notifies
 * FriendResultListener.
 */
package com.tencent.tmgp.ylonline.app;

import android.util.Log;

import com.google.protobuf.InvalidProtocolBufferException;
import com.tencent.tmgp.ylonline.data.DataCenter;
import com.tencent.tmgp.ylonline.data.FriendCard;
import com.tencent.tmgp.ylonline.pb.FriendInfo;
import com.tencent.tmgp.ylonline.utils.IdFormatter;
import com.tencent.tmgp.ylonline.utils.Logger;

/**
 * 处理好友相关逻辑 Handler
 * 
 */
public class FriendHandler extends BaseHandler {
	private BaseApplicationImpl app;

	protected FriendHandler(BaseApplicationImpl app) {
		super(app);
		this.app = app;
	}

	@Override
	protected Class getListenerClass() {
		return FriendResultListener.class;
	}

	/**
	 * A parse failure is logged and the card is returned with whatever fields were set before it,
	 * not null, so callers always get a card.
	 */
	public Object decodeFriend(int nCmdId, Object data) {
		FriendCard friendCard = new FriendCard();

		try {
			FriendInfo friendInfo = FriendInfo.parseFrom((byte[]) data);
			friendCard.friendstatus = friendInfo.getFriendStatus();
			friendCard.ullRoleIdL = friendInfo.getRoleId();
			friendCard.ullRoleId = IdFormatter
					.format(friendInfo.getRoleId());
			friendCard.roleName = IdFormatter.format(friendInfo
					.getRoleName());
			friendCard.gender = friendInfo.getGender();
			friendCard.mentorFlag = friendInfo.getMentorFlag();
			friendCard.gameOnline = friendInfo.getGameOnline();
			friendCard.faceid = friendInfo.getFaceId();
			// Level is copied only when the message has it; otherwise the card keeps its own
			// value.
			if (friendInfo.hasLevel()) {
				friendCard.level = friendInfo.getLevel();
			}
		} catch (InvalidProtocolBufferException e) {
			Logger.error("FriendsHandler", Log.INFO, "decode failed!");
		}

		return friendCard;
	}

	@Override
	public void onReceive(int cmd, Object data) {
		Logger.debug("merlinFriendsHandler", Log.INFO, "cmd:" + cmd + " data:" + data);
		// Only command 21002 with byte-array data is handled; anything else is ignored silently.
		if (cmd == 21002 && data instanceof byte[]) {
			byte[] buf = (byte[]) data;
			if(null != buf && buf.length != 0) {	
				FriendCard friendCard = (FriendCard)decodeFriend(cmd, buf);
				// Status 1 adds the friend and status 2 removes it, keyed by formatted role id.
				// They send event 3001 and 3000. Any other status sends no event.
				switch (friendCard.friendstatus) {
				case 1:
					DataCenter.getInstance().addFriend(friendCard);
					notifyResult(3001, true, friendCard);
					break;
				case 2:
					DataCenter.getInstance().delFriend(friendCard.ullRoleId);
					notifyResult(3000, true, friendCard);
					break;
				default:
					break;
				}
			} else {
				// An empty buffer reports a failed add event.
				notifyResult(3001, false, data);
			}
		}
	}
}
