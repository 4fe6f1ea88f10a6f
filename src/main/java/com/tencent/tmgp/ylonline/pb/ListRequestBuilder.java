/*
 * Builder whose only state is the unknown-field set inherited from GeneratedMessage.Builder;
 * mergeFrom adds another request's unknown fields, and build hands them to a new ListRequest
 * without validation because the message has nothing required.
 */
package com.tencent.tmgp.ylonline.pb;

import com.google.protobuf.GeneratedMessage;

/**
 * Builds a ListRequest.
 */
public final class ListRequestBuilder extends GeneratedMessage.Builder<ListRequestBuilder> {
	ListRequestBuilder(Object parent) {
	}

	static ListRequestBuilder create() {
		return new ListRequestBuilder(null);
	}

	public ListRequestBuilder mergeFrom(ListRequest other) {
		return mergeUnknownFields(other.getUnknownFields());
	}

	public ListRequest build() {
		return buildPartial();
	}

	public ListRequest buildPartial() {
		return new ListRequest(this);
	}

	public ListRequest getDefaultInstanceForType() {
		return ListRequest.getDefaultInstance();
	}

	protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
		return YlappProto.signupReqFieldAccessorTable;
	}
}
