/*
 * Marker interface implemented by no shown message, adding nothing to MessageOrBuilder.
 */
package com.tencent.tmgp.ylonline.pb;

import com.google.protobuf.MessageOrBuilder;

public interface ReportAckOrBuilder extends MessageOrBuilder {
}
