/*
 * Collects the two fields of a RangeRequest, id under presence bit 1 and qq under presence bit 2,
 * and copies them into a new RangeRequest on build. Setters and mergeFrom add presence bits, and
 * buildPartial copies the bits along with the values, so the built message knows which fields were
 * given.
 */
package com.tencent.tmgp.ylonline.pb;

import com.google.protobuf.GeneratedMessage;

/**
 * Builds a RangeRequest.
 */
public final class RangeRequestBuilder extends GeneratedMessage.Builder<RangeRequestBuilder> {
	/**
	 * Presence mask with bit 1 for id and bit 2 for qq; bits are only ever added here, never
	 * cleared.
	 */
	private int bitField0;
	private long id;
	private int qq;

	RangeRequestBuilder(Object parent) {
	}

	static RangeRequestBuilder create() {
		return new RangeRequestBuilder(null);
	}

	public RangeRequestBuilder setStart(long value) {
		bitField0 |= 1;
		id = value;
		return this;
	}

	public RangeRequestBuilder setCount(int value) {
		bitField0 |= 2;
		qq = value;
		return this;
	}

	/**
	 * Copies a field only when its bit is set in other, so an unset field never overwrites a value
	 * here; e.g. other with mask 2 and qq 5 leaves id as it was and sets qq to 5, and the mask
	 * gains bit 2.
	 */
	public RangeRequestBuilder mergeFrom(RangeRequest other) {
		if ((other.bitField0 & 1) != 0) id = other.id;
		if ((other.bitField0 & 2) != 0) qq = other.qq;
		bitField0 |= other.bitField0;
		return mergeUnknownFields(other.getUnknownFields());
	}

	public RangeRequest build() {
		return buildPartial();
	}

	public RangeRequest buildPartial() {
		RangeRequest result = new RangeRequest(this);
		result.bitField0 = bitField0;
		result.id = id;
		result.qq = qq;
		return result;
	}

	public RangeRequest getDefaultInstanceForType() {
		return RangeRequest.getDefaultInstance();
	}

	protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
		return YlappProto.roleLoginReqFieldAccessorTable;
	}
}
