/*
 * Builds a RoleQueryRequest from a single id: setId or mergeFrom set presence bit 1, and
 * buildPartial copies the mask and id into a new message created around this builder. build
 * returns exactly what buildPartial returns.
 */
package com.tencent.tmgp.ylonline.pb;

import com.google.protobuf.GeneratedMessage;

/**
 * Builds a RoleQueryRequest.
 */
public final class RoleQueryRequestBuilder extends GeneratedMessage.Builder<RoleQueryRequestBuilder> {
	private int bitField0;
	private long id;

	RoleQueryRequestBuilder(Object parent) {
	}

	static RoleQueryRequestBuilder create() {
		return new RoleQueryRequestBuilder(null);
	}

	public RoleQueryRequestBuilder setId(long value) {
		bitField0 |= 1;
		id = value;
		return this;
	}

	/**
	 * Takes the id only when other has it set, so merging the default instance changes nothing
	 * except unknown fields.
	 */
	public RoleQueryRequestBuilder mergeFrom(RoleQueryRequest other) {
		if ((other.bitField0 & 1) != 0) id = other.id;
		bitField0 |= other.bitField0;
		return mergeUnknownFields(other.getUnknownFields());
	}

	public RoleQueryRequest build() {
		return buildPartial();
	}

	public RoleQueryRequest buildPartial() {
		RoleQueryRequest result = new RoleQueryRequest(this);
		result.bitField0 = bitField0;
		result.id = id;
		return result;
	}

	public RoleQueryRequest getDefaultInstanceForType() {
		return RoleQueryRequest.getDefaultInstance();
	}

	protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
		return YlappProto.getFactionInfoReqFieldAccessorTable;
	}
}
