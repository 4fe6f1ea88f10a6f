/*
 * Builds GiftRequest messages, whose only content is the unknown fields collected here: mergeFrom
 * adds another request's unknown fields, and buildPartial hands them to the new message.
 */
package com.tencent.tmgp.ylonline.pb;

import com.google.protobuf.GeneratedMessage;

/**
 * Builds a GiftRequest.
 */
public final class GiftRequestBuilder extends GeneratedMessage.Builder<GiftRequestBuilder> {
	GiftRequestBuilder(Object parent) {
	}

	static GiftRequestBuilder create() {
		return new GiftRequestBuilder(null);
	}

	public GiftRequestBuilder mergeFrom(GiftRequest other) {
		return mergeUnknownFields(other.getUnknownFields());
	}

	/**
	 * Returns the same result as buildPartial.
	 */
	public GiftRequest build() {
		return buildPartial();
	}

	public GiftRequest buildPartial() {
		return new GiftRequest(this);
	}

	public GiftRequest getDefaultInstanceForType() {
		return GiftRequest.getDefaultInstance();
	}

	protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
		return YlappProto.getCountryWarStatisticReqFieldAccessorTable;
	}
}
