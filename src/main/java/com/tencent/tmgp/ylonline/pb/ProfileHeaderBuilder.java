/*
 * Holds a ProfileHeader's timestamp, status and level with presence bits 1, 2 and 4. It merges
 * another header's set fields over its own and copies all three values plus the mask into a new
 * ProfileHeader on build.
 */
package com.tencent.tmgp.ylonline.pb;

import com.google.protobuf.GeneratedMessage;

/**
 * Builds a ProfileHeader.
 */
public final class ProfileHeaderBuilder extends GeneratedMessage.Builder<ProfileHeaderBuilder> {
	private int bitField0;
	private long timestamp;
	private int status;
	private int level;

	ProfileHeaderBuilder(Object parent) {
	}

	static ProfileHeaderBuilder create() {
		return new ProfileHeaderBuilder(null);
	}

	public ProfileHeaderBuilder mergeFrom(ProfileHeader other) {
		if ((other.bitField0 & 1) != 0) timestamp = other.timestamp;
		if ((other.bitField0 & 2) != 0) status = other.status;
		if ((other.bitField0 & 4) != 0) level = other.level;
		// For example, a builder with mask 1 that merges a header with mask 6 ends with mask 7, so
		// all three fields count as set.
		bitField0 |= other.bitField0;
		return mergeUnknownFields(other.getUnknownFields());
	}

	public ProfileHeader build() {
		return buildPartial();
	}

	public ProfileHeader buildPartial() {
		ProfileHeader result = new ProfileHeader(this);
		result.bitField0 = bitField0;
		result.timestamp = timestamp;
		result.status = status;
		result.level = level;
		return result;
	}

	public ProfileHeader getDefaultInstanceForType() {
		return ProfileHeader.getDefaultInstance();
	}

	protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
		return YlappProto.roleOnlineStatusChangeFieldAccessorTable.ensureFieldAccessorsInitialized(ProfileHeader.class, ProfileHeaderBuilder.class);
	}
}
