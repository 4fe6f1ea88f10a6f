/*
 * ChatAdapter sets the message on every bind, so a recycled row always names the message it shows
 * now.
 */
package com.tencent.tmgp.ylonline.activity.aio;

import com.tencent.tmgp.ylonline.data.ChatMessage;

/**
 * Tag of a chat row: the message the row shows, found again by ChatState.getMessage.
 */
public class BaseViewHolder {
	ChatMessage message;
}
