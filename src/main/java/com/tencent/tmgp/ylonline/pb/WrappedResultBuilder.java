/*
 * Accumulates the info and count of a time-offset response and turns them into an S2CTimeOffset.
 * In bitField, bit 1 marks info as set and bit 2 marks count.
 */
package com.tencent.tmgp.ylonline.pb;

import com.google.protobuf.GeneratedMessage;

/**
 * Builds an S2CTimeOffset.
 */
public final class WrappedResultBuilder extends GeneratedMessage.Builder<WrappedResultBuilder> {
	private int bitField;
	private DeviceInfo info = DeviceInfo.getDefaultInstance();
	private int count;

	WrappedResultBuilder(Object parent) {
	}

	static WrappedResultBuilder create() {
		return new WrappedResultBuilder(null);
	}

	/**
	 * A field set in other overwrites this builder's value, and an unset one keeps it. ORing the
	 * bits keeps a field marked if either side set it: bits 1 and 2 give 3.
	 */
	public WrappedResultBuilder mergeFrom(S2CTimeOffset other) {
		if ((other.bitField & 1) != 0) info = other.info;
		if ((other.bitField & 2) != 0) count = other.count;
		bitField |= other.bitField;
		return mergeUnknownFields(other.getUnknownFields());
	}

	public S2CTimeOffset build() {
		return buildPartial();
	}

	public S2CTimeOffset buildPartial() {
		S2CTimeOffset result = new S2CTimeOffset(this);
		result.bitField = bitField;
		result.info = info;
		result.count = count;
		return result;
	}

	public S2CTimeOffset getDefaultInstanceForType() {
		return S2CTimeOffset.getDefaultInstance();
	}

	protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
		return YlappProto.heartBeatRspFieldAccessorTable.ensureFieldAccessorsInitialized(S2CTimeOffset.class, WrappedResultBuilder.class);
	}
}
