/*
 * Collects flag under bit 1 and copies both into a new IntValueRequest; setValue is the only
 * setter and always marks the field present.
 */
package com.tencent.tmgp.ylonline.pb;

import com.google.protobuf.GeneratedMessage;

/**
 * Builds a IntValueRequest.
 */
public final class IntValueRequestBuilder extends GeneratedMessage.Builder<IntValueRequestBuilder> {
	private int bitField0;
	private int flag;

	IntValueRequestBuilder(Object parent) {
	}

	static IntValueRequestBuilder create() {
		return new IntValueRequestBuilder(null);
	}

	public IntValueRequestBuilder setValue(int value) {
		bitField0 |= 1;
		flag = value;
		return this;
	}

	/**
	 * Takes other's flag only when other has bit 1 set, then ORs the bits and merges the unknown
	 * fields.
	 */
	public IntValueRequestBuilder mergeFrom(IntValueRequest other) {
		if ((other.bitField0 & 1) != 0) flag = other.flag;
		bitField0 |= other.bitField0;
		return mergeUnknownFields(other.getUnknownFields());
	}

	/**
	 * Returns what buildPartial returns.
	 */
	public IntValueRequest build() {
		return buildPartial();
	}

	public IntValueRequest buildPartial() {
		IntValueRequest result = new IntValueRequest(this);
		result.bitField0 = bitField0;
		result.flag = flag;
		return result;
	}

	public IntValueRequest getDefaultInstanceForType() {
		return IntValueRequest.getDefaultInstance();
	}

	protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
		return YlappProto.setPushFlagReqFieldAccessorTable;
	}
}
