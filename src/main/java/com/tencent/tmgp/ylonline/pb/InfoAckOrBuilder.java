/*
 * Declares no methods beyond MessageOrBuilder; HeartBeatReqFactory implements it.
 */
package com.tencent.tmgp.ylonline.pb;

public abstract interface InfoAckOrBuilder extends com.google.protobuf.MessageOrBuilder{

}
