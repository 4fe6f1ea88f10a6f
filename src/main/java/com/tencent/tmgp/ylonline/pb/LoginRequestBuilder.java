/*
 * Accumulates the fields of a LoginRequest and copies them into a new message. Each singular field
 * has a presence bit in bitField0 (1 deviceInfo, 2 timestamp, 4 payload, 8 retryCount, 16
 * signature); items is a list and has no bit. mergeFrom overlays another message field by field,
 * and buildPartial copies every value and the bit mask into the result, so the message can tell
 * set fields from defaults.
 */
package com.tencent.tmgp.ylonline.pb;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a LoginRequest.
 */
public final class LoginRequestBuilder extends GeneratedMessage.Builder<LoginRequestBuilder> {
	private int bitField0;
	private DeviceInfo deviceInfo = DeviceInfo.getDefaultInstance();
	private long timestamp;
	private ByteString payload = ByteString.EMPTY;
	private int retryCount;
	private ByteString signature = ByteString.EMPTY;
	private List<Record> items = new ArrayList<Record>();

	LoginRequestBuilder(Object parent) {
	}

	static LoginRequestBuilder create() {
		return new LoginRequestBuilder(null);
	}

	public LoginRequestBuilder mergeFrom(LoginRequest other) {
		if ((other.bitField0 & 1) != 0) deviceInfo = other.deviceInfo;
		if ((other.bitField0 & 2) != 0) timestamp = other.timestamp;
		if ((other.bitField0 & 4) != 0) payload = other.payload;
		if ((other.bitField0 & 8) != 0) retryCount = other.retryCount;
		if ((other.bitField0 & 16) != 0) signature = other.signature;
		// Repeated items are appended, not replaced: merging a message with 2 items into a builder
		// that holds 3 leaves 5.
		items.addAll(other.items);
		// The masks are ORed, so a field already marked set here stays marked even when the merged
		// message lacks it.
		bitField0 |= other.bitField0;
		return mergeUnknownFields(other.getUnknownFields());
	}

	public LoginRequest build() {
		return buildPartial();
	}

	public LoginRequest buildPartial() {
		LoginRequest result = new LoginRequest(this);
		result.bitField0 = bitField0;
		result.deviceInfo = deviceInfo;
		result.timestamp = timestamp;
		result.payload = payload;
		result.retryCount = retryCount;
		result.signature = signature;
		// The list is copied, so items added to the builder afterwards do not reach a message that
		// is already built.
		result.items = new ArrayList<Record>(items);
		return result;
	}

	public LoginRequest getDefaultInstanceForType() {
		return LoginRequest.getDefaultInstance();
	}

	protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
		return YlappProto.getFactionInfoRspFieldAccessorTable.ensureFieldAccessorsInitialized(LoginRequest.class, LoginRequestBuilder.class);
	}
}
