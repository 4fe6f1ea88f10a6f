/*
 * Collects header, report and sequence with presence bits 1, 2 and 4; buildPartial copies them,
 * with the bits, into a new Envelope.
 */
package com.tencent.tmgp.ylonline.pb;

import com.google.protobuf.GeneratedMessage;

/**
 * Builds an Envelope, the chat message that is sent, with its uniseq as seq.
 */
public final class EnvelopeBuilder extends GeneratedMessage.Builder<EnvelopeBuilder> {
	private int bitField0_;
	private Header header = Header.getDefaultInstance();
	private ReportData report = ReportData.getDefaultInstance();
	private long sequence;

	EnvelopeBuilder(Object parent) {
	}

	static EnvelopeBuilder create() {
		return new EnvelopeBuilder(null);
	}

	/**
	 * Calls value.build() at this point and stores the result in report, so the chat message
	 * builder must be filled before this call.
	 */
	public EnvelopeBuilder setMsgInfo(ChatMsgInfoBuilder value) {
		bitField0_ |= 2;
		report = value.build();
		return this;
	}

	public EnvelopeBuilder setSeq(long value) {
		bitField0_ |= 4;
		sequence = value;
		return this;
	}

	/**
	 * header is set only here, taken from another Envelope whose bit 1 is present.
	 */
	public EnvelopeBuilder mergeFrom(Envelope other) {
		if ((other.bitField0_ & 1) != 0) header = other.header;
		if ((other.bitField0_ & 2) != 0) report = other.report;
		if ((other.bitField0_ & 4) != 0) sequence = other.sequence;
		bitField0_ |= other.bitField0_;
		return mergeUnknownFields(other.getUnknownFields());
	}

	public Envelope build() {
		return buildPartial();
	}

	public Envelope buildPartial() {
		Envelope result = new Envelope(this);
		result.bitField0_ = bitField0_;
		result.header = header;
		result.report = report;
		result.sequence = sequence;
		return result;
	}

	public Envelope getDefaultInstanceForType() {
		return Envelope.getDefaultInstance();
	}

	protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
		// Calls ensureFieldAccessorsInitialized with the Envelope and EnvelopeBuilder classes on
		// every call.
		return YlappProto.speakReqFieldAccessorTable.ensureFieldAccessorsInitialized(Envelope.class, EnvelopeBuilder.class);
	}
}
