/*
 * Fills a Stats message. Each setter stores one value and raises its presence bit in bitField0_,
 * mergeFrom copies the source's set fields and ORs its mask, and buildPartial copies all six
 * values and the mask into a new Stats. The setters write fields under other names: setRoleId
 * writes time (bit 1), setHead width (bit 2), setGender height (bit 4), setLevel left (bit 8) and
 * setRoleName data (bit 32).
 */
package com.tencent.tmgp.ylonline.pb;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessage;

/**
 * Builds a Stats, one end of a chat message: role id, head picture, gender, level and name.
 */
public final class PeerInfoBuilder extends GeneratedMessage.Builder<PeerInfoBuilder> {
	private int bitField0_;
	private long time;
	private int width;
	private int height;
	private int left;
	/**
	 * top uses bit 16; no setter in this class writes it, so it changes only through mergeFrom.
	 */
	private int top;
	private ByteString data = ByteString.EMPTY;

	PeerInfoBuilder(Object parent) {
	}

	static PeerInfoBuilder create() {
		return new PeerInfoBuilder(null);
	}

	public PeerInfoBuilder setRoleId(long value) {
		bitField0_ |= 1;
		time = value;
		return this;
	}

	public PeerInfoBuilder setHead(int value) {
		bitField0_ |= 2;
		width = value;
		return this;
	}

	public PeerInfoBuilder setGender(int value) {
		bitField0_ |= 4;
		height = value;
		return this;
	}

	public PeerInfoBuilder setLevel(int value) {
		bitField0_ |= 8;
		left = value;
		return this;
	}

	public PeerInfoBuilder setRoleName(ByteString value) {
		bitField0_ |= 32;
		data = value;
		return this;
	}

	public PeerInfoBuilder mergeFrom(Stats other) {
		if ((other.bitField0_ & 1) != 0) time = other.time;
		if ((other.bitField0_ & 2) != 0) width = other.width;
		if ((other.bitField0_ & 4) != 0) height = other.height;
		if ((other.bitField0_ & 8) != 0) left = other.left;
		if ((other.bitField0_ & 16) != 0) top = other.top;
		if ((other.bitField0_ & 32) != 0) data = other.data;
		// Bits are ORed and never cleared, so a field set here keeps its own value and stays
		// marked when the merged Stats lacks it.
		bitField0_ |= other.bitField0_;
		return mergeUnknownFields(other.getUnknownFields());
	}

	public Stats build() {
		return buildPartial();
	}

	public Stats buildPartial() {
		Stats result = new Stats(this);
		result.bitField0_ = bitField0_;
		result.time = time;
		result.width = width;
		result.height = height;
		result.left = left;
		result.top = top;
		// data is a ByteString and therefore immutable, so sharing the reference with the built
		// Stats is enough.
		result.data = data;
		return result;
	}

	public Stats getDefaultInstanceForType() {
		return Stats.getDefaultInstance();
	}

	protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
		return YlappProto.speakPointFieldAccessorTable.ensureFieldAccessorsInitialized(Stats.class, PeerInfoBuilder.class);
	}
}
