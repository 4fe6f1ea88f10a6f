/*
 * Plain holder of the open chat's peer; its public fields are written and read directly, including
 * through BaseChatItem's mSession.
 */
package com.tencent.tmgp.ylonline.activity.aio;

/**
 * The peer of the open chat, filled from ChatActivity's extras: uin and its text form, uinType
 * (1 friend, 2 family, 3 faction), the name and the friend's online state.
 */
public class AioSession {
	public long uin;
	public String uinString;
	public int uinType;
	public String uinName;
	public int online;
}
