/*
 * Collects the Header and uint64 of a ServerIdRequest behind presence bits 1 and 2 and copies them
 * into a new ServerIdRequest on build. setServerId stores its value in sequenceNumber under bit 2,
 * and mergeFrom copies whichever fields another request has set.
 */
package com.tencent.tmgp.ylonline.pb;

import com.google.protobuf.GeneratedMessage;

/**
 * Builds a ServerIdRequest, the family info request for the family id.
 */
public final class ServerIdRequestBuilder extends GeneratedMessage.Builder<ServerIdRequestBuilder> {
	private int bitField0;
	/**
	 * Starts at the Header default, so buildPartial never hands a null sessionInfo to the message.
	 */
	private Header sessionInfo = Header.getDefaultInstance();
	private long sequenceNumber;

	ServerIdRequestBuilder(Object parent) {
	}

	static ServerIdRequestBuilder create() {
		return new ServerIdRequestBuilder(null);
	}

	/**
	 * e.g. setServerId(7) makes hasSequenceNumber true and getSequenceNumber return 7 on the built
	 * request, while bit 1 stays clear.
	 */
	public ServerIdRequestBuilder setServerId(long value) {
		bitField0 |= 2;
		sequenceNumber = value;
		return this;
	}

	public ServerIdRequestBuilder mergeFrom(ServerIdRequest other) {
		// The Header is taken whole, replacing this builder's Header rather than merging into it.
		if ((other.bitField0 & 1) != 0) sessionInfo = other.sessionInfo;
		if ((other.bitField0 & 2) != 0) sequenceNumber = other.sequenceNumber;
		bitField0 |= other.bitField0;
		return mergeUnknownFields(other.getUnknownFields());
	}

	public ServerIdRequest build() {
		return buildPartial();
	}

	public ServerIdRequest buildPartial() {
		ServerIdRequest result = new ServerIdRequest(this);
		result.bitField0 = bitField0;
		result.sessionInfo = sessionInfo;
		result.sequenceNumber = sequenceNumber;
		return result;
	}

	public ServerIdRequest getDefaultInstanceForType() {
		return ServerIdRequest.getDefaultInstance();
	}

	protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
		return YlappProto.getFamilyInfoReqFieldAccessorTable.ensureFieldAccessorsInitialized(ServerIdRequest.class, ServerIdRequestBuilder.class);
	}
}
