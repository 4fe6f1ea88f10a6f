package com.tencent.tmgp.ylonline.pb;

import com.google.protobuf.MessageOrBuilder;

/**
 * Declares no members. QueryRequest exposes its header through it only via MessageOrBuilder's
 * generic accessors.
 */
public interface WrapperMessageOrBuilder2 extends MessageOrBuilder {
}
