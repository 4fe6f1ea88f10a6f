/*
 * Holds the log tag string that BaseChatItem uses as its default mTag.
 */
package com.tencent.tmgp.ylonline.activity.aio;

/**
 * Log tag of the chat window.
 */
public class ChatLogTags {
	public static final String TAG = "ChatActivity";
}
