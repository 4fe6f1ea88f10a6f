/*
 * Text message whose doParse wraps content in StyledText with size argument 24; conversation
 * previews use 16.
 */
package com.tencent.tmgp.ylonline.data;

import com.tencent.tmgp.ylonline.text.StyledText;

public class MessageForText extends ChatMessage {
	public CharSequence sb;
	
	@Override
	protected void doParse() {
		sb = new StyledText(content, 0xd, 24);
	}
	
	public static CharSequence doParseForConversation(String content)
	{
		return new StyledText(content, 0xd, 16);
	}
}
