/*
 * Receives connection and send errors as a numeric code with its text.
 */
package com.tencent.tmgp.ylonline.jniapi;

public interface CTGCPAPICallback
{
	public void onError(int errorID, String errorInfo);
    
}
