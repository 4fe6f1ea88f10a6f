/*
 * Collects the eight FriendInfo fields, each with a presence bit, and copies them into a new
 * FriendInfo when built. mergeFrom reads another FriendInfo's values under its bits, and
 * buildPartial writes values and bits back out, so the bit layout here must match FriendInfo's.
 */
package com.tencent.tmgp.ylonline.pb;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessage;

/**
 * Builds a FriendInfo.
 */
public final class FriendInfoBuilder extends GeneratedMessage.Builder<FriendInfoBuilder> {
	/**
	 * Presence bits in declaration order: 1 code, 2 timestamp, 4 payload, 8 count, 16 total, 32
	 * offset, 64 limit, 128 index.
	 */
	private int bitField;
	private int code;
	private long timestamp;
	private ByteString payload = ByteString.EMPTY;
	private int count;
	private int total;
	private int offset;
	private int limit;
	private int index;

	FriendInfoBuilder(Object parent) {
	}

	static FriendInfoBuilder create() {
		return new FriendInfoBuilder(null);
	}

	/**
	 * Only fields whose bit is set in other overwrite this builder, and the rest keep their
	 * values. Example: other.bitField 5 copies code and payload, then ORs 5 into bitField; unknown
	 * fields merge last.
	 */
	public FriendInfoBuilder mergeFrom(FriendInfo other) {
		if ((other.bitField & 1) != 0) code = other.code;
		if ((other.bitField & 2) != 0) timestamp = other.timestamp;
		if ((other.bitField & 4) != 0) payload = other.payload;
		if ((other.bitField & 8) != 0) count = other.count;
		if ((other.bitField & 16) != 0) total = other.total;
		if ((other.bitField & 32) != 0) offset = other.offset;
		if ((other.bitField & 64) != 0) limit = other.limit;
		if ((other.bitField & 128) != 0) index = other.index;
		bitField |= other.bitField;
		return mergeUnknownFields(other.getUnknownFields());
	}

	/**
	 * Runs no check of its own and returns exactly what buildPartial gives.
	 */
	public FriendInfo build() {
		return buildPartial();
	}

	public FriendInfo buildPartial() {
		FriendInfo result = new FriendInfo(this);
		result.bitField = bitField;
		result.code = code;
		result.timestamp = timestamp;
		result.payload = payload;
		result.count = count;
		result.total = total;
		result.offset = offset;
		result.limit = limit;
		result.index = index;
		return result;
	}

	public FriendInfo getDefaultInstanceForType() {
		return FriendInfo.getDefaultInstance();
	}

	protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
		// ensureFieldAccessorsInitialized ties the shared table to FriendInfo and this builder the
		// first time reflection needs it.
		return YlappProto.friendChangeFieldAccessorTable.ensureFieldAccessorsInitialized(FriendInfo.class, FriendInfoBuilder.class);
	}
}
