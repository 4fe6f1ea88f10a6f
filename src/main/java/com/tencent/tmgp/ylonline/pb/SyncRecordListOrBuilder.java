/*
 * Declares no methods beyond MessageOrBuilder; SvrMsgResponse implements it.
 */
package com.tencent.tmgp.ylonline.pb;

import com.google.protobuf.MessageOrBuilder;

public abstract interface SyncRecordListOrBuilder extends MessageOrBuilder{

}
