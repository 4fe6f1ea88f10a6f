/*
 * Builder that carries nothing but the inherited unknown-field set: mergeFrom folds another
 * ProfileRequest's unknown fields in, and build and buildPartial both wrap them in a new
 * ProfileRequest without any validation step.
 */
package com.tencent.tmgp.ylonline.pb;

import com.google.protobuf.GeneratedMessage;

/**
 * Builds a ProfileRequest.
 */
public final class ProfileRequestBuilder extends GeneratedMessage.Builder<ProfileRequestBuilder> {
	ProfileRequestBuilder(Object parent) {
	}

	static ProfileRequestBuilder create() {
		return new ProfileRequestBuilder(null);
	}

	public ProfileRequestBuilder mergeFrom(ProfileRequest other) {
		return mergeUnknownFields(other.getUnknownFields());
	}

	public ProfileRequest build() {
		return buildPartial();
	}

	public ProfileRequest buildPartial() {
		return new ProfileRequest(this);
	}

	public ProfileRequest getDefaultInstanceForType() {
		return ProfileRequest.getDefaultInstance();
	}

	protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
		return YlappProto.getCountryWarHistoryReqFieldAccessorTable;
	}
}
