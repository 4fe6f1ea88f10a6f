/*
 * Implemented by Result; adds no methods to MessageOrBuilder.
 */
package com.tencent.tmgp.ylonline.pb;

import com.google.protobuf.MessageOrBuilder;

public interface ResultOrBuilder extends MessageOrBuilder {
}
