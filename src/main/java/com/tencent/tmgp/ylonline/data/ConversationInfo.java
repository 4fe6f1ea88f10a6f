/*
 * A plain row of public fields; the peer id is kept both as the text uin and as the long uinL.
 */
package com.tencent.tmgp.ylonline.data;

/**
 * One row of the conversation list: the peer (type 1 friend, 2 family, 3 faction) and its last
 * message.
 */
public class ConversationInfo {
	public String uin;
	public long uinL;
	public int type;
	public String nickName;
	public int headID;
	public int gender;
	public String lastMsg;
	public int msgType;
	public int onlinestatus;
	public int unReadCount;
}
