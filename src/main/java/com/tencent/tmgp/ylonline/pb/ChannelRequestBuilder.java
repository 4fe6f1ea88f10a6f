/*
 * Builds a ChannelRequest, which has no fields of its own; merging and building pass on only the
 * unknown fields.
 */
package com.tencent.tmgp.ylonline.pb;

import com.google.protobuf.GeneratedMessage;

/**
 * Builds a ChannelRequest.
 */
public final class ChannelRequestBuilder extends GeneratedMessage.Builder<ChannelRequestBuilder> {
	ChannelRequestBuilder(Object parent) {
	}

	static ChannelRequestBuilder create() {
		return new ChannelRequestBuilder(null);
	}

	public ChannelRequestBuilder mergeFrom(ChannelRequest other) {
		// Nothing but unknown fields can be copied, as the message has no others.
		return mergeUnknownFields(other.getUnknownFields());
	}

	public ChannelRequest build() {
		return buildPartial();
	}

	public ChannelRequest buildPartial() {
		return new ChannelRequest(this);
	}

	public ChannelRequest getDefaultInstanceForType() {
		return ChannelRequest.getDefaultInstance();
	}

	protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
		return YlappProto.getCountryWarInfoReqFieldAccessorTable;
	}
}
