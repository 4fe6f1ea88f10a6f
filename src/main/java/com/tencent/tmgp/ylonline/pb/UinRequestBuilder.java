/*
 * Collects qq and its presence bit, then copies them into a UinRequest on build. Merging from a
 * message overwrites qq only when that message had qq set.
 */
package com.tencent.tmgp.ylonline.pb;

import com.google.protobuf.GeneratedMessage;

/**
 * Builds a UinRequest.
 */
public final class UinRequestBuilder extends GeneratedMessage.Builder<UinRequestBuilder> {
	private int bitField0;
	private int qq;

	UinRequestBuilder(Object parent) {
	}

	static UinRequestBuilder create() {
		return new UinRequestBuilder(null);
	}

	/**
	 * Marks field 2 as present, so even a value of 0 is serialized.
	 */
	public UinRequestBuilder setUin(int value) {
		bitField0 |= 1;
		qq = value;
		return this;
	}

	public UinRequestBuilder mergeFrom(UinRequest other) {
		// A message without bit 1 leaves this builder's qq as it was. Its bits are then ORed in.
		if ((other.bitField0 & 1) != 0) qq = other.qq;
		bitField0 |= other.bitField0;
		return mergeUnknownFields(other.getUnknownFields());
	}

	/**
	 * No presence check is made, so build succeeds even when qq was never set.
	 */
	public UinRequest build() {
		return buildPartial();
	}

	public UinRequest buildPartial() {
		UinRequest result = new UinRequest(this);
		result.bitField0 = bitField0;
		result.qq = qq;
		return result;
	}

	public UinRequest getDefaultInstanceForType() {
		return UinRequest.getDefaultInstance();
	}

	protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
		return YlappProto.getRoleListReqFieldAccessorTable;
	}
}
