/*
 * Declares no methods beyond MessageOrBuilder; AckRequest implements it.
 */
package com.tencent.tmgp.ylonline.pb;

import com.google.protobuf.MessageOrBuilder;

public abstract interface ReportInfoOrBuilder extends MessageOrBuilder {

	
}
