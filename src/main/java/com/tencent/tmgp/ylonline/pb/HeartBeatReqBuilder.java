/*
 * Keeps the heartbeat header under presence bit 1 and passes both the header and the bit to a new
 * HeartBeatReqFactory in buildPartial, which build calls directly.
 */
package com.tencent.tmgp.ylonline.pb;

import com.google.protobuf.GeneratedMessage;

/**
 * Builds a HeartBeatReqFactory, the heartbeat request with its header.
 */
public final class HeartBeatReqBuilder extends GeneratedMessage.Builder<HeartBeatReqBuilder> {
	private int bitField0_;
	private Header info = Header.getDefaultInstance();

	HeartBeatReqBuilder(Object parent) {
	}

	static HeartBeatReqBuilder create() {
		return new HeartBeatReqBuilder(null);
	}

	/**
	 * Marks bit 1 so the header counts as present; the reference is stored as given.
	 */
	public HeartBeatReqBuilder setHeader(Header value) {
		bitField0_ |= 1;
		info = value;
		return this;
	}

	/**
	 * Takes other's header only when other has bit 1 set, then ORs the bits and merges unknown
	 * fields.
	 */
	public HeartBeatReqBuilder mergeFrom(HeartBeatReqFactory other) {
		if ((other.bitField0_ & 1) != 0) info = other.info;
		bitField0_ |= other.bitField0_;
		return mergeUnknownFields(other.getUnknownFields());
	}

	public HeartBeatReqFactory build() {
		return buildPartial();
	}

	public HeartBeatReqFactory buildPartial() {
		HeartBeatReqFactory result = new HeartBeatReqFactory(this);
		result.bitField0_ = bitField0_;
		// The message shares the same Header reference; nothing is copied.
		result.info = info;
		return result;
	}

	public HeartBeatReqFactory getDefaultInstanceForType() {
		return HeartBeatReqFactory.getDefaultInstance();
	}

	protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
		// ensureFieldAccessorsInitialized ties the heartbeat table to these two classes on first
		// use.
		return YlappProto.heartBeatReqFieldAccessorTable.ensureFieldAccessorsInitialized(HeartBeatReqFactory.class, HeartBeatReqBuilder.class);
	}
}
