/*
 * Implemented by Record; adds no methods beyond those of MessageOrBuilder.
 */
package com.tencent.tmgp.ylonline.pb;

import com.google.protobuf.MessageOrBuilder;

public interface RecordOrBuilder extends MessageOrBuilder {
}
