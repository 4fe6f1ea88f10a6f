/*
 * Collects the fields of a ReportData, setting one bit of bitField0_ for each field as it is set.
 * The bits run 1 for type (held in code), 2 for timestamp, 4 begin, 8 end, 16 content (held in
 * name), 32 file id (held in tag), 64 play time (held in ratio) and 128 file name (held in label).
 * buildPartial copies the fields and the mask into the message as they are.
 */
package com.tencent.tmgp.ylonline.pb;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessage;

/**
 * Builds a ReportData, one chat message: type, sender (begin) and receiver (end), text, and the
 * voice file's id, play time and name.
 */
public final class ChatMsgInfoBuilder extends GeneratedMessage.Builder<ChatMsgInfoBuilder> {
	private int bitField0_;
	private int code;
	/**
	 * No setter fills this field; it is set only by mergeFrom, and bit 2 with it.
	 */
	private long timestamp;
	private Stats begin = Stats.getDefaultInstance();
	private Stats end = Stats.getDefaultInstance();
	private ByteString name = ByteString.EMPTY;
	private ByteString tag = ByteString.EMPTY;
	private float ratio;
	/**
	 * Declared as Object: setFileName stores a String, and mergeFrom copies whatever other.label
	 * holds.
	 */
	private Object label = "";

	ChatMsgInfoBuilder(Object parent) {
	}

	static ChatMsgInfoBuilder create() {
		return new ChatMsgInfoBuilder(null);
	}

	public ChatMsgInfoBuilder setType(int value) {
		bitField0_ |= 1;
		code = value;
		return this;
	}

	public ChatMsgInfoBuilder setBegin(PeerInfoBuilder value) {
		bitField0_ |= 4;
		// The peer builder is built now, so changes made to it later do not reach this message.
		begin = value.build();
		return this;
	}

	public ChatMsgInfoBuilder setEnd(PeerInfoBuilder value) {
		bitField0_ |= 8;
		end = value.build();
		return this;
	}

	public ChatMsgInfoBuilder setContent(ByteString value) {
		bitField0_ |= 16;
		name = value;
		return this;
	}

	public ChatMsgInfoBuilder setFileId(ByteString value) {
		bitField0_ |= 32;
		tag = value;
		return this;
	}

	public ChatMsgInfoBuilder setPlayTime(float value) {
		bitField0_ |= 64;
		ratio = value;
		return this;
	}

	public ChatMsgInfoBuilder setFileName(String value) {
		bitField0_ |= 128;
		label = value;
		return this;
	}

	public ChatMsgInfoBuilder mergeFrom(ReportData other) {
		if ((other.bitField0_ & 1) != 0) code = other.code;
		if ((other.bitField0_ & 2) != 0) timestamp = other.timestamp;
		if ((other.bitField0_ & 4) != 0) begin = other.begin;
		if ((other.bitField0_ & 8) != 0) end = other.end;
		if ((other.bitField0_ & 16) != 0) name = other.name;
		if ((other.bitField0_ & 32) != 0) tag = other.tag;
		if ((other.bitField0_ & 64) != 0) ratio = other.ratio;
		if ((other.bitField0_ & 128) != 0) label = other.label;
		// Fields other does not have keep their current values here, and their bits stay as they
		// were.
		bitField0_ |= other.bitField0_;
		return mergeUnknownFields(other.getUnknownFields());
	}

	public ReportData build() {
		return buildPartial();
	}

	public ReportData buildPartial() {
		ReportData result = new ReportData(this);
		result.bitField0_ = bitField0_;
		result.code = code;
		result.timestamp = timestamp;
		result.begin = begin;
		result.end = end;
		result.name = name;
		result.tag = tag;
		result.ratio = ratio;
		result.label = label;
		return result;
	}

	public ReportData getDefaultInstanceForType() {
		return ReportData.getDefaultInstance();
	}

	protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
		return YlappProto.speakFieldAccessorTable.ensureFieldAccessorsInitialized(ReportData.class, ChatMsgInfoBuilder.class);
	}
}
