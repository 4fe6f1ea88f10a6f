/*
 * Collects the singular fields of a ProfileData, each with a bit in bitField0 running from 1
 * (header) to 32768 (version), plus a repeated list of FriendEntry values that has no bit.
 * mergeFrom copies each source field whose bit is set and appends the source's items; buildPartial
 * copies every value, the mask and a fresh copy of the list into a new ProfileData. Unset fields
 * keep their defaults: zero for numbers, ByteString.EMPTY for payload and DeviceInfo's default
 * instance for header.
 */
package com.tencent.tmgp.ylonline.pb;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a ProfileData.
 */
public final class ProfileDataBuilder extends GeneratedMessage.Builder<ProfileDataBuilder> {
	private int bitField0;
	/**
	 * Starts as DeviceInfo's default instance rather than null, so a built message always has a
	 * header object.
	 */
	private DeviceInfo header = DeviceInfo.getDefaultInstance();
	private long sequence;
	private int code;
	private ByteString payload = ByteString.EMPTY;
	private int slot;
	private int rank;
	private int type;
	private int status;
	private int flags;
	private int limit;
	private long expireTime;
	private long startTime;
	private int queue;
	private long offset;
	private long total;
	private List<FriendEntry> items = new ArrayList<FriendEntry>();
	private int version;

	ProfileDataBuilder(Object parent) {
	}

	static ProfileDataBuilder create() {
		return new ProfileDataBuilder(null);
	}

	public ProfileDataBuilder mergeFrom(ProfileData other) {
		// Worked case: a source with bitField0 = 5 (1 + 4) copies header and code only, and
		// sequence and every later field keep this builder's values.
		if ((other.bitField0 & 1) != 0) header = other.header;
		if ((other.bitField0 & 2) != 0) sequence = other.sequence;
		if ((other.bitField0 & 4) != 0) code = other.code;
		if ((other.bitField0 & 8) != 0) payload = other.payload;
		if ((other.bitField0 & 16) != 0) slot = other.slot;
		if ((other.bitField0 & 32) != 0) rank = other.rank;
		if ((other.bitField0 & 64) != 0) type = other.type;
		if ((other.bitField0 & 128) != 0) status = other.status;
		if ((other.bitField0 & 256) != 0) flags = other.flags;
		if ((other.bitField0 & 512) != 0) limit = other.limit;
		if ((other.bitField0 & 1024) != 0) expireTime = other.expireTime;
		if ((other.bitField0 & 2048) != 0) startTime = other.startTime;
		if ((other.bitField0 & 4096) != 0) queue = other.queue;
		if ((other.bitField0 & 8192) != 0) offset = other.offset;
		if ((other.bitField0 & 16384) != 0) total = other.total;
		// Items are appended between the total (16384) and version (32768) checks; the position
		// does not affect the result, because the list has no bit.
		items.addAll(other.items);
		if ((other.bitField0 & 32768) != 0) version = other.version;
		// ORing keeps bits already set here; merging never clears a field's presence.
		bitField0 |= other.bitField0;
		return mergeUnknownFields(other.getUnknownFields());
	}

	public ProfileData build() {
		return buildPartial();
	}

	public ProfileData buildPartial() {
		ProfileData result = new ProfileData(this);
		result.bitField0 = bitField0;
		result.header = header;
		result.sequence = sequence;
		result.code = code;
		result.payload = payload;
		result.slot = slot;
		result.rank = rank;
		result.type = type;
		result.status = status;
		result.flags = flags;
		result.limit = limit;
		result.expireTime = expireTime;
		result.startTime = startTime;
		result.queue = queue;
		result.offset = offset;
		result.total = total;
		// The list is copied, so further additions to the builder leave the built message
		// unchanged.
		result.items = new ArrayList<FriendEntry>(items);
		result.version = version;
		return result;
	}

	public ProfileData getDefaultInstanceForType() {
		return ProfileData.getDefaultInstance();
	}

	protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
		return YlappProto.roleLoginRspFieldAccessorTable.ensureFieldAccessorsInitialized(ProfileData.class, ProfileDataBuilder.class);
	}
}
