/*
 * Read interface implemented by ProfileData; it adds nothing to MessageOrBuilder.
 */
package com.tencent.tmgp.ylonline.pb;

import com.google.protobuf.MessageOrBuilder;

public abstract interface ProfileDataOrBuilder extends MessageOrBuilder
{
}
