/*
 * Declares no methods beyond MessageOrBuilder; S2CTimeOffset implements it.
 */
package com.tencent.tmgp.ylonline.pb;

import com.google.protobuf.MessageOrBuilder;

public abstract interface WrappedResultOrBuilder extends MessageOrBuilder{

}
