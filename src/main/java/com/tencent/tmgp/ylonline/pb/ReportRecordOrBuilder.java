/*
 * Marker interface that FriendInfo implements, adding nothing to MessageOrBuilder.
 */
package com.tencent.tmgp.ylonline.pb;

import com.google.protobuf.MessageOrBuilder;

public interface ReportRecordOrBuilder extends MessageOrBuilder {
}
