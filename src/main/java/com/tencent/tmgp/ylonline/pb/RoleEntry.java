/*
 * Immutable role entry decoded from the wire: an unsigned 64-bit id, a byte-string name and four
 * int32 fields for face, level, country and gender. The stream constructor fills the fields and a
 * presence mask, and writeTo and getSerializedSize cover only the fields whose bit is set,
 * followed by the unknown fields kept from parsing. It has no builder, so instances come only from
 * PARSER or the default instance.
 */
package com.tencent.tmgp.ylonline.pb;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

/**
 * One role of the account (SimpleRole).
 */
public final class RoleEntry extends GeneratedMessage {
	/**
	 * Shared parser; RoleListResponse also uses it to decode each nested role.
	 */
	public static final Parser<RoleEntry> PARSER = new AbstractParser<RoleEntry>() {
		public RoleEntry parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return new RoleEntry(input, extensionRegistry);
		}
	};
	private static final RoleEntry defaultInstance = new RoleEntry();
	private UnknownFieldSet unknownFields = UnknownFieldSet.getDefaultInstance();
	/**
	 * Presence mask with bits 1, 2, 4, 8, 16 and 32 for id, name, face, level, country and gender,
	 * in field-number order.
	 */
	int bitField0;
	long id;
	ByteString name = ByteString.EMPTY;
	int face;
	int level;
	int country;
	int gender;

	private RoleEntry() {
	}

	/**
	 * Reads tags until tag 0 at end of input or an end-group tag. Each tag is the field number
	 * shifted left by 3, ORed with the wire type, so 8 is field 1 as a varint and 18 is field 2
	 * length-delimited; a field seen twice keeps the later value.
	 */
	private RoleEntry(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
		UnknownFieldSet.Builder unknown = UnknownFieldSet.newBuilder();
		try {
			boolean done = false;
			while (!done) {
				int tag = input.readTag();
				switch (tag) {
				case 0:
					done = true;
					break;
				case 8:
					bitField0 |= 1;
					id = input.readUInt64();
					break;
				case 18:
					bitField0 |= 2;
					name = input.readBytes();
					break;
				case 24:
					bitField0 |= 4;
					face = input.readInt32();
					break;
				case 32:
					bitField0 |= 8;
					level = input.readInt32();
					break;
				case 40:
					bitField0 |= 16;
					country = input.readInt32();
					break;
				case 48:
					bitField0 |= 32;
					gender = input.readInt32();
					break;
				default:
					// Unrecognized tags are stored in unknown so writeTo can emit them again; a
					// false return ends the loop.
					done = !parseUnknownField(input, unknown, extensionRegistry, tag);
				}
			}
		} catch (InvalidProtocolBufferException e) {
			// Attaches the partly filled message to the exception so the caller can inspect what
			// was read.
			throw e.setUnfinishedMessage(this);
		} catch (IOException e) {
			throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
		} finally {
			// Runs on failure too, so unknownFields always holds whatever was collected.
			unknownFields = unknown.build();
		}
	}

	public long getRoleId() {
		return id;
	}

	public ByteString getRoleName() {
		return name;
	}

	public int getFaceId() {
		return face;
	}

	public int getLevel() {
		return level;
	}

	public int getCountryId() {
		return country;
	}

	public int getShGender() {
		return gender;
	}

	public RoleEntry getDefaultInstanceForType() {
		return defaultInstance;
	}

	/**
	 * Replies are only parsed, so they have no builder.
	 */
	public Message.Builder newBuilderForType() {
		throw new UnsupportedOperationException();
	}

	public Message.Builder toBuilder() {
		throw new UnsupportedOperationException();
	}

	protected Message.Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
		throw new UnsupportedOperationException();
	}

	public Parser<RoleEntry> getParserForType() {
		return PARSER;
	}

	public final UnknownFieldSet getUnknownFields() {
		return unknownFields;
	}

	public final boolean isInitialized() {
		return true;
	}

	/**
	 * Fields go out in field-number order and unset ones are skipped, so the default instance
	 * writes only its unknown fields.
	 */
	public void writeTo(CodedOutputStream output) throws IOException {
		if ((bitField0 & 1) != 0) output.writeUInt64(1, id);
		if ((bitField0 & 2) != 0) output.writeBytes(2, name);
		if ((bitField0 & 4) != 0) output.writeInt32(3, face);
		if ((bitField0 & 8) != 0) output.writeInt32(4, level);
		if ((bitField0 & 16) != 0) output.writeInt32(5, country);
		if ((bitField0 & 32) != 0) output.writeInt32(6, gender);
		unknownFields.writeTo(output);
	}

	/**
	 * Must match writeTo field by field; e.g. id 1 alone counts 1 tag byte plus 1 varint byte, 2
	 * bytes. Computed again on every call.
	 */
	public int getSerializedSize() {
		int size = unknownFields.getSerializedSize();
		if ((bitField0 & 1) != 0) size += CodedOutputStream.computeUInt64Size(1, id);
		if ((bitField0 & 2) != 0) size += CodedOutputStream.computeBytesSize(2, name);
		if ((bitField0 & 4) != 0) size += CodedOutputStream.computeInt32Size(3, face);
		if ((bitField0 & 8) != 0) size += CodedOutputStream.computeInt32Size(4, level);
		if ((bitField0 & 16) != 0) size += CodedOutputStream.computeInt32Size(5, country);
		if ((bitField0 & 32) != 0) size += CodedOutputStream.computeInt32Size(6, gender);
		return size;
	}

	protected FieldAccessorTable internalGetFieldAccessorTable() {
		return YlappProto.simpleRoleFieldAccessorTable;
	}
}
