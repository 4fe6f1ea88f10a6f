/*
 * Implemented by RecordList; declares nothing beyond the inherited MessageOrBuilder methods.
 */
package com.tencent.tmgp.ylonline.pb;

import com.google.protobuf.MessageOrBuilder;

public interface RecordListOrBuilder extends MessageOrBuilder {
}
