/*
 * Reader interface for LoginRequest; it declares nothing beyond MessageOrBuilder.
 */
package com.tencent.tmgp.ylonline.pb;

import com.google.protobuf.MessageOrBuilder;

public interface LoginRequestOrBuilder extends
		MessageOrBuilder {
}
