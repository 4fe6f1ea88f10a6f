/*
 * Collects the time, content and level fields of a Record behind presence bits 1, 2 and 4, and
 * turns them into a Record. mergeFrom copies the set fields of an existing Record, and
 * buildPartial hands the mask and the values to a fresh Record created around this builder.
 */
package com.tencent.tmgp.ylonline.pb;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessage;

/**
 * Builds a Record.
 */
public final class RecordBuilder extends GeneratedMessage.Builder<RecordBuilder> {
	private int bitField0;
	private long time;
	/**
	 * Starts as the empty ByteString, so content is never null even while bit 2 is clear.
	 */
	private ByteString content = ByteString.EMPTY;
	private int level;

	RecordBuilder(Object parent) {
	}

	static RecordBuilder create() {
		return new RecordBuilder(null);
	}

	/**
	 * Each field is copied only when its bit is set in other; the masks are then ORed, so a field
	 * once present stays present.
	 */
	public RecordBuilder mergeFrom(Record other) {
		if ((other.bitField0 & 1) != 0) time = other.time;
		if ((other.bitField0 & 2) != 0) content = other.content;
		if ((other.bitField0 & 4) != 0) level = other.level;
		bitField0 |= other.bitField0;
		return mergeUnknownFields(other.getUnknownFields());
	}

	public Record build() {
		return buildPartial();
	}

	public Record buildPartial() {
		Record result = new Record(this);
		result.bitField0 = bitField0;
		result.time = time;
		result.content = content;
		result.level = level;
		return result;
	}

	public Record getDefaultInstanceForType() {
		return Record.getDefaultInstance();
	}

	protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
		return YlappProto.memberFieldAccessorTable.ensureFieldAccessorsInitialized(Record.class, RecordBuilder.class);
	}
}
