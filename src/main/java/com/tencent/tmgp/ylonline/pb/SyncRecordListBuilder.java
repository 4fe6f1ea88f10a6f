/*
 * Assembles an SvrMsgResponse from a DeviceInfo and a list of ReportData records. It merges state
 * from existing responses and copies that state into each message it builds.
 */
package com.tencent.tmgp.ylonline.pb;

import com.google.protobuf.GeneratedMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds an SvrMsgResponse.
 */
public final class SyncRecordListBuilder extends GeneratedMessage.Builder<SyncRecordListBuilder> {
	private int bitField;
	private DeviceInfo info = DeviceInfo.getDefaultInstance();
	/**
	 * Records accumulate: every mergeFrom appends to this list and never replaces it.
	 */
	private List<ReportData> records = new ArrayList<ReportData>();

	SyncRecordListBuilder(Object parent) {
	}

	static SyncRecordListBuilder create() {
		return new SyncRecordListBuilder(null);
	}

	/**
	 * info is taken only when the other message has bit 1 set. Its records are always appended,
	 * and its presence bits are ORed into this builder's.
	 */
	public SyncRecordListBuilder mergeFrom(SvrMsgResponse other) {
		if ((other.bitField & 1) != 0) info = other.info;
		records.addAll(other.records);
		bitField |= other.bitField;
		return mergeUnknownFields(other.getUnknownFields());
	}

	public SvrMsgResponse build() {
		return buildPartial();
	}

	public SvrMsgResponse buildPartial() {
		SvrMsgResponse result = new SvrMsgResponse(this);
		result.bitField = bitField;
		result.info = info;
		// A new ArrayList is used so that later additions to this builder do not change messages
		// already built.
		result.records = new ArrayList<ReportData>(records);
		return result;
	}

	public SvrMsgResponse getDefaultInstanceForType() {
		return SvrMsgResponse.getDefaultInstance();
	}

	protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
		return YlappProto.getSpeakHistoryRspFieldAccessorTable.ensureFieldAccessorsInitialized(SvrMsgResponse.class, SyncRecordListBuilder.class);
	}
}
