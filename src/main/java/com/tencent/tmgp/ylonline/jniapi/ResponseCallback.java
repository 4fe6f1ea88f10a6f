package com.tencent.tmgp.ylonline.jniapi;

// Callback attached to the heartbeat timeout task.
public class ResponseCallback {
	
}
