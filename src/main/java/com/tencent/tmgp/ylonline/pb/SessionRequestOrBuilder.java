package com.tencent.tmgp.ylonline.pb;

import com.google.protobuf.MessageOrBuilder;

/**
 * Adds no accessors of its own, so typed getters exist only on ServerIdRequest.
 */
public interface SessionRequestOrBuilder extends MessageOrBuilder {
}
