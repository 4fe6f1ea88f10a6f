/*
 * Decodes one friend record nested in another reply: an unsigned 64-bit id, raw name bytes and
 * five signed 32-bit values for fields 3 to 7. PARSER hands the stream to the private parsing
 * constructor, which sets one bitField0 bit per field met (1 for field 1 up to 64 for field 7) and
 * keeps unrecognised fields. writeTo and getSerializedSize emit only the fields whose bits are
 * set, in field order, then the unknown fields. The builder methods throw, so instances come only
 * from parsing or the empty default.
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
 * One friend of the role (Friend), as the role login reply lists them.
 */
public final class FriendEntry extends GeneratedMessage {
	public static final Parser<FriendEntry> PARSER = new AbstractParser<FriendEntry>() {
		public FriendEntry parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return new FriendEntry(input, extensionRegistry);
		}
	};
	private static final FriendEntry defaultInstance = new FriendEntry();
	private UnknownFieldSet unknownFields = UnknownFieldSet.getDefaultInstance();
	/**
	 * Only writeTo and getSerializedSize read these bits; the getters have no presence tests, so
	 * an absent field and an explicit 0 read the same.
	 */
	int bitField0;
	long id;
	ByteString name = ByteString.EMPTY;
	int face;
	int gender;
	int level;
	int mentor;
	int online;

	private FriendEntry() {
	}

	private FriendEntry(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
		UnknownFieldSet.Builder unknown = UnknownFieldSet.newBuilder();
		try {
			boolean done = false;
			while (!done) {
				int tag = input.readTag();
				// Tags are the field number times eight plus the wire type: 8, 24, 32, 40, 48 and
				// 56 are varint fields 1 and 3 to 7, and 18 is field 2, length-delimited.
				switch (tag) {
				case 0:
					done = true;
					break;
				case 8:
					bitField0 |= 1;
					// Unsigned on the wire but held as a Java long, so ids of 2^63 and above come
					// back negative.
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
					gender = input.readInt32();
					break;
				case 40:
					bitField0 |= 16;
					level = input.readInt32();
					break;
				case 48:
					bitField0 |= 32;
					mentor = input.readInt32();
					break;
				case 56:
					bitField0 |= 64;
					online = input.readInt32();
					break;
				default:
					// Any other tag, including a known field number sent with another wire type,
					// goes to the unknown set; an end-group tag stops the loop.
					done = !parseUnknownField(input, unknown, extensionRegistry, tag);
				}
			}
		} catch (InvalidProtocolBufferException e) {
			throw e.setUnfinishedMessage(this);
		} catch (IOException e) {
			throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
		} finally {
			unknownFields = unknown.build();
		}
	}

	public long getRoleId() {
		return id;
	}

	/**
	 * Raw bytes; decoding to text is left to the caller, and an absent name is ByteString.EMPTY.
	 */
	public ByteString getRoleName() {
		return name;
	}

	public int getFaceId() {
		return face;
	}

	public int getGender() {
		return gender;
	}

	public int getLevel() {
		return level;
	}

	public int getMentorFlag() {
		return mentor;
	}

	public int getGameOnline() {
		return online;
	}

	public FriendEntry getDefaultInstanceForType() {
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

	public Parser<FriendEntry> getParserForType() {
		return PARSER;
	}

	public final UnknownFieldSet getUnknownFields() {
		return unknownFields;
	}

	public final boolean isInitialized() {
		return true;
	}

	public void writeTo(CodedOutputStream output) throws IOException {
		if ((bitField0 & 1) != 0) output.writeUInt64(1, id);
		if ((bitField0 & 2) != 0) output.writeBytes(2, name);
		if ((bitField0 & 4) != 0) output.writeInt32(3, face);
		if ((bitField0 & 8) != 0) output.writeInt32(4, gender);
		if ((bitField0 & 16) != 0) output.writeInt32(5, level);
		if ((bitField0 & 32) != 0) output.writeInt32(6, mentor);
		if ((bitField0 & 64) != 0) output.writeInt32(7, online);
		unknownFields.writeTo(output);
	}

	/**
	 * For example, with id 1 and level 10 set and nothing else, the size is 4: a tag byte and a
	 * value byte for each field.
	 */
	public int getSerializedSize() {
		int size = unknownFields.getSerializedSize();
		if ((bitField0 & 1) != 0) size += CodedOutputStream.computeUInt64Size(1, id);
		if ((bitField0 & 2) != 0) size += CodedOutputStream.computeBytesSize(2, name);
		if ((bitField0 & 4) != 0) size += CodedOutputStream.computeInt32Size(3, face);
		if ((bitField0 & 8) != 0) size += CodedOutputStream.computeInt32Size(4, gender);
		if ((bitField0 & 16) != 0) size += CodedOutputStream.computeInt32Size(5, level);
		if ((bitField0 & 32) != 0) size += CodedOutputStream.computeInt32Size(6, mentor);
		if ((bitField0 & 64) != 0) size += CodedOutputStream.computeInt32Size(7, online);
		return size;
	}

	protected FieldAccessorTable internalGetFieldAccessorTable() {
		return YlappProto.friendFieldAccessorTable;
	}
}
