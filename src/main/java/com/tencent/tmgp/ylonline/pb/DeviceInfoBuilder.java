/*
 * Accumulates a reply head by merging DeviceInfo messages, then turns the result into a new
 * DeviceInfo carrying the merged fields and presence bits.
 */
package com.tencent.tmgp.ylonline.pb;

import com.google.protobuf.GeneratedMessage;

/**
 * Builds a DeviceInfo. Parsers use it to merge a head that comes twice.
 */
public final class DeviceInfoBuilder extends GeneratedMessage.Builder<DeviceInfoBuilder> {
	private int bitField0;
	private int seq;
	private int retCode;
	private int errCode;

	DeviceInfoBuilder(Object parent) {
	}

	static DeviceInfoBuilder create() {
		return new DeviceInfoBuilder(null);
	}

	/**
	 * Copies only fields present in other: merging one that has just retCode 5 leaves seq and
	 * errCode unchanged. Presence bits are OR-ed and unknown fields are merged.
	 */
	public DeviceInfoBuilder mergeFrom(DeviceInfo other) {
		if ((other.bitField0 & 1) != 0) seq = other.seq;
		if ((other.bitField0 & 2) != 0) retCode = other.retCode;
		if ((other.bitField0 & 4) != 0) errCode = other.errCode;
		bitField0 |= other.bitField0;
		return mergeUnknownFields(other.getUnknownFields());
	}

	public DeviceInfo build() {
		// Makes no initialization check and returns the same result as buildPartial.
		return buildPartial();
	}

	public DeviceInfo buildPartial() {
		DeviceInfo result = new DeviceInfo(this);
		result.bitField0 = bitField0;
		result.seq = seq;
		result.retCode = retCode;
		result.errCode = errCode;
		return result;
	}

	public DeviceInfo getDefaultInstanceForType() {
		return DeviceInfo.getDefaultInstance();
	}

	protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
		return YlappProto.rspHeadFieldAccessorTable;
	}
}
