package com.tencent.tmgp.ylonline.bubble;

/**
 * Marks the chat pie as the listener of the chat's message bubbles.
 */
public interface ChatBubbleListener {
}
