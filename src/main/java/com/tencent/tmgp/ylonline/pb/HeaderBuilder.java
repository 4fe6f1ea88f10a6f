/*
 * Collects seq and client type, each with a presence bit, and copies both into a new Header when
 * built. Each setter marks its bit, so the field counts as present and is sent on the wire.
 */
package com.tencent.tmgp.ylonline.pb;

import com.google.protobuf.GeneratedMessage;

/**
 * Builds a Header.
 */
public final class HeaderBuilder extends GeneratedMessage.Builder<HeaderBuilder> {
	private int bitField0;
	private int seq;
	private ClientType client = ClientType.CLIENT_ANDROID;

	HeaderBuilder(Object parent) {
	}

	static HeaderBuilder create() {
		return new HeaderBuilder(null);
	}

	public HeaderBuilder setSeq(int value) {
		bitField0 |= 1;
		seq = value;
		return this;
	}

	public HeaderBuilder setClientType(ClientType value) {
		bitField0 |= 2;
		client = value;
		return this;
	}

	/**
	 * Copies only the fields set in other. Example: builder has seq 5 with bits 1, other has only
	 * client with bits 2; the result keeps seq 5, takes other's client and has bits 3.
	 */
	public HeaderBuilder mergeFrom(Header other) {
		if ((other.bitField0 & 1) != 0) seq = other.seq;
		if ((other.bitField0 & 2) != 0) client = other.client;
		bitField0 |= other.bitField0;
		return mergeUnknownFields(other.getUnknownFields());
	}

	public Header build() {
		return buildPartial();
	}

	/**
	 * The message takes the bits as well, so fields never set stay off the wire.
	 */
	public Header buildPartial() {
		Header result = new Header(this);
		result.bitField0 = bitField0;
		result.seq = seq;
		result.client = client;
		return result;
	}

	public Header getDefaultInstanceForType() {
		return Header.getDefaultInstance();
	}

	protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
		return YlappProto.reqHeadFieldAccessorTable;
	}
}
