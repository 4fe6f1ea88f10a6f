package com.tencent.tmgp.ylonline.pb;

import com.google.protobuf.MessageOrBuilder;

/**
 * Declares nothing beyond MessageOrBuilder.
 */
public interface PacketOrBuilder extends MessageOrBuilder {
}
