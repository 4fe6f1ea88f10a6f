package com.tencent.tmgp.ylonline.jniapi;

// Queue information returned by the native GetQueueInfo.
public class QueueInfo
{
}
