/*
 * Read interface implemented by ProfileHeader; it adds nothing to MessageOrBuilder.
 */
package com.tencent.tmgp.ylonline.pb;

import com.google.protobuf.MessageOrBuilder;

public abstract interface ProfileHeaderOrBuilder extends MessageOrBuilder
{
}
