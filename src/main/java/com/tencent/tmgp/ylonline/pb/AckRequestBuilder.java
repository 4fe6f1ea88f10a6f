/*
 * Fills the three fields of an AckRequest, tracking which of them were set in a bit mask: 1 for
 * info, 2 for the cmd value held in count, and 4 for the seq value held in timestamp. mergeFrom
 * copies only the fields the other message has set. build does no extra check and copies every
 * field together with the mask.
 */
package com.tencent.tmgp.ylonline.pb;

import com.google.protobuf.GeneratedMessage;

/**
 * Builds an AckRequest, the chat history request: the chat type as cmd and the time of the
 * last message held as seq.
 */
public final class AckRequestBuilder extends GeneratedMessage.Builder<AckRequestBuilder> {
	private int bitField;
	private Header info = Header.getDefaultInstance();
	private int count;
	private long timestamp;

	AckRequestBuilder(Object parent) {
	}

	static AckRequestBuilder create() {
		return new AckRequestBuilder(null);
	}

	public AckRequestBuilder setCmd(int value) {
		bitField |= 2;
		count = value;
		return this;
	}

	public AckRequestBuilder setSeq(long value) {
		bitField |= 4;
		timestamp = value;
		return this;
	}

	public AckRequestBuilder mergeFrom(AckRequest other) {
		if ((other.bitField & 1) != 0) info = other.info;
		if ((other.bitField & 2) != 0) count = other.count;
		if ((other.bitField & 4) != 0) timestamp = other.timestamp;
		// OR-ing the masks keeps fields set here and adds those set in other.
		bitField |= other.bitField;
		return mergeUnknownFields(other.getUnknownFields());
	}

	/**
	 * With no required-field check, build returns the same result as buildPartial.
	 */
	public AckRequest build() {
		return buildPartial();
	}

	public AckRequest buildPartial() {
		AckRequest result = new AckRequest(this);
		result.bitField = bitField;
		result.info = info;
		result.count = count;
		result.timestamp = timestamp;
		return result;
	}

	public AckRequest getDefaultInstanceForType() {
		return AckRequest.getDefaultInstance();
	}

	protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
		return YlappProto.getSpeakHistoryReqFieldAccessorTable.ensureFieldAccessorsInitialized(AckRequest.class, AckRequestBuilder.class);
	}
}
