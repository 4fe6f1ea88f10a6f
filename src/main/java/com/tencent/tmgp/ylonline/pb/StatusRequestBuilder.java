/*
 * Assembles a StatusRequest whose only content is unknown fields merged in through mergeFrom.
 * build passes them to the StatusRequest builder constructor.
 */
package com.tencent.tmgp.ylonline.pb;

import com.google.protobuf.GeneratedMessage;

/**
 * Builds a StatusRequest.
 */
public final class StatusRequestBuilder extends GeneratedMessage.Builder<StatusRequestBuilder> {
	/**
	 * The parent argument is not used, so every builder starts empty whichever way it is created.
	 */
	StatusRequestBuilder(Object parent) {
	}

	static StatusRequestBuilder create() {
		return new StatusRequestBuilder(null);
	}

	public StatusRequestBuilder mergeFrom(StatusRequest other) {
		return mergeUnknownFields(other.getUnknownFields());
	}

	/**
	 * No check is made before building, because the message has no required fields to miss.
	 */
	public StatusRequest build() {
		return buildPartial();
	}

	public StatusRequest buildPartial() {
		return new StatusRequest(this);
	}

	public StatusRequest getDefaultInstanceForType() {
		return StatusRequest.getDefaultInstance();
	}

	protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
		return YlappProto.signupInfoReqFieldAccessorTable;
	}
}
