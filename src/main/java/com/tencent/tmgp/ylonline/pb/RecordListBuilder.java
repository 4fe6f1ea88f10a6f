/*
 * Collects a RecordList: time and level behind presence bits 1 and 2, plus an items list that has
 * no presence bit. mergeFrom appends the other message's items and copies its set scalars, and
 * buildPartial copies all of them into a new RecordList.
 */
package com.tencent.tmgp.ylonline.pb;

import com.google.protobuf.GeneratedMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a RecordList.
 */
public final class RecordListBuilder extends GeneratedMessage.Builder<RecordListBuilder> {
	private int bitField0;
	private long time;
	private int level;
	/**
	 * Raw list, so the element type is not checked when items are added.
	 */
	private List items = new ArrayList();

	RecordListBuilder(Object parent) {
	}

	static RecordListBuilder create() {
		return new RecordListBuilder(null);
	}

	public RecordListBuilder mergeFrom(RecordList other) {
		if ((other.bitField0 & 1) != 0) time = other.time;
		if ((other.bitField0 & 2) != 0) level = other.level;
		// Appends rather than replaces; merging lists of 2 and then 3 items leaves 5 here.
		items.addAll(other.items);
		bitField0 |= other.bitField0;
		return mergeUnknownFields(other.getUnknownFields());
	}

	public RecordList build() {
		return buildPartial();
	}

	public RecordList buildPartial() {
		RecordList result = new RecordList(this);
		result.bitField0 = bitField0;
		result.time = time;
		result.level = level;
		// The result gets its own list copy, so later merges into this builder do not change a
		// RecordList already built.
		result.items = new ArrayList(items);
		return result;
	}

	public RecordList getDefaultInstanceForType() {
		return RecordList.getDefaultInstance();
	}

	protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
		return YlappProto.memberChangeFieldAccessorTable.ensureFieldAccessorsInitialized(RecordList.class, RecordListBuilder.class);
	}
}
