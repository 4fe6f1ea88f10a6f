/*
 * Collects flag under bit 1 and copies both into a new IntParamRequest; setValue is the only
 * setter and always marks the field present.
 */
package com.tencent.tmgp.ylonline.pb;

import com.google.protobuf.GeneratedMessage;

/**
 * Builds a IntParamRequest.
 */
public final class IntParamRequestBuilder extends GeneratedMessage.Builder<IntParamRequestBuilder> {
	private int bitField0;
	private int flag;

	IntParamRequestBuilder(Object parent) {
	}

	static IntParamRequestBuilder create() {
		return new IntParamRequestBuilder(null);
	}

	public IntParamRequestBuilder setValue(int value) {
		bitField0 |= 1;
		flag = value;
		return this;
	}

	/**
	 * Other's flag replaces this one only when its bit 1 is set; the bits are ORed and the unknown
	 * fields merged.
	 */
	public IntParamRequestBuilder mergeFrom(IntParamRequest other) {
		if ((other.bitField0 & 1) != 0) flag = other.flag;
		bitField0 |= other.bitField0;
		return mergeUnknownFields(other.getUnknownFields());
	}

	/**
	 * Gives the same result as buildPartial.
	 */
	public IntParamRequest build() {
		return buildPartial();
	}

	public IntParamRequest buildPartial() {
		IntParamRequest result = new IntParamRequest(this);
		result.bitField0 = bitField0;
		result.flag = flag;
		return result;
	}

	public IntParamRequest getDefaultInstanceForType() {
		return IntParamRequest.getDefaultInstance();
	}

	protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
		return YlappProto.setSpeakFlagReqFieldAccessorTable;
	}
}
