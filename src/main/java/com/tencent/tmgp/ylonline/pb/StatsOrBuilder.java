/*
 * Read-access interface for Stats that adds nothing beyond MessageOrBuilder.
 */
package com.tencent.tmgp.ylonline.pb;

import com.google.protobuf.MessageOrBuilder;

public interface StatsOrBuilder
        extends MessageOrBuilder {
}
