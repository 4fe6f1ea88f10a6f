/*
 * Holds a Packet's code (bit 1) and data (bit 2) together with their presence mask, and copies all
 * three into a new Packet on build. mergeFrom takes only the fields whose bit is set in the source
 * and ORs the source mask into its own, so a field once marked present stays present.
 */
package com.tencent.tmgp.ylonline.pb;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessage;

/**
 * Builds a Packet.
 */
public final class PacketBuilder extends GeneratedMessage.Builder<PacketBuilder> {
	private int bitField0;
	private int code;
	private ByteString data = ByteString.EMPTY;

	PacketBuilder(Object parent) {
	}

	static PacketBuilder create() {
		return new PacketBuilder(null);
	}

	public PacketBuilder mergeFrom(Packet other) {
		if ((other.bitField0 & 1) != 0) code = other.code;
		if ((other.bitField0 & 2) != 0) data = other.data;
		bitField0 |= other.bitField0;
		return mergeUnknownFields(other.getUnknownFields());
	}

	public Packet build() {
		return buildPartial();
	}

	public Packet buildPartial() {
		Packet result = new Packet(this);
		result.bitField0 = bitField0;
		result.code = code;
		result.data = data;
		return result;
	}

	public Packet getDefaultInstanceForType() {
		return Packet.getDefaultInstance();
	}

	protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
		return YlappProto.countryFieldAccessorTable.ensureFieldAccessorsInitialized(Packet.class, PacketBuilder.class);
	}
}
