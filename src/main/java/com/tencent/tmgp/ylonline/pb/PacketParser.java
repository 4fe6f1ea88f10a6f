/*
 * Parser for Packet that delegates to Packet's stream constructor; because it is partial, it
 * returns whatever that constructor builds and adds no required-field check of its own.
 */
package com.tencent.tmgp.ylonline.pb;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * The parser of Packet.
 */
public final class PacketParser extends AbstractParser<Packet> {
	public Packet parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return new Packet(input, extensionRegistry);
	}
}
