/*
 * Accumulates the header of a QueryRequest and builds the message from it; bitField bit 1 records
 * whether header was set.
 */
package com.tencent.tmgp.ylonline.pb;

import com.google.protobuf.GeneratedMessage;

/**
 * Builds a QueryRequest, the voice auth key request.
 */
public final class WrapperBuilder extends GeneratedMessage.Builder<WrapperBuilder> {
	private int bitField;
	private Header header = Header.getDefaultInstance();

	WrapperBuilder(Object parent) {
	}

	static WrapperBuilder create() {
		return new WrapperBuilder(null);
	}

	/**
	 * Only a header present in other (bit 1) replaces this builder's one; unknown fields are
	 * merged as well.
	 */
	public WrapperBuilder mergeFrom(QueryRequest other) {
		if ((other.bitField & 1) != 0) header = other.header;
		bitField |= other.bitField;
		return mergeUnknownFields(other.getUnknownFields());
	}

	public QueryRequest build() {
		return buildPartial();
	}

	/**
	 * Copies the presence bits and the header into a new message, and the builder stays usable
	 * afterwards.
	 */
	public QueryRequest buildPartial() {
		QueryRequest result = new QueryRequest(this);
		result.bitField = bitField;
		result.header = header;
		return result;
	}

	public QueryRequest getDefaultInstanceForType() {
		return QueryRequest.getDefaultInstance();
	}

	protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
		return YlappProto.getApolloVoiceAuthKeyReqFieldAccessorTable.ensureFieldAccessorsInitialized(QueryRequest.class, WrapperBuilder.class);
	}
}
