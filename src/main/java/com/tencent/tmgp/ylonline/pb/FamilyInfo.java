/*
 * Decodes the family info reply: a nested reply head, an unsigned 64-bit id, raw name and
 * introduction bytes, a signed country number and a repeated list of member records.
 * parseFrom(byte[]) sends the bytes through PARSER to the private parsing constructor. That
 * constructor sets bits 1, 2, 4, 8 and 16 in bitField0 for the single fields and appends each
 * member as it arrives. writeTo and getSerializedSize visit the fields in number order, skipping
 * absent single fields and ending with the kept unknown fields.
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
import java.util.ArrayList;
import java.util.List;

/**
 * The family info reply (GetFamilyInfoRsp): id, name, country, introduction and members.
 */
public final class FamilyInfo extends GeneratedMessage {
	public static final Parser<FamilyInfo> PARSER = new AbstractParser<FamilyInfo>() {
		public FamilyInfo parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return new FamilyInfo(input, extensionRegistry);
		}
	};
	private static final FamilyInfo defaultInstance = new FamilyInfo();
	private UnknownFieldSet unknownFields = UnknownFieldSet.getDefaultInstance();
	int bitField0;
	DeviceInfo header = DeviceInfo.getDefaultInstance();
	/**
	 * readUInt64 gives a Java long, so ids of 2^63 and above read back negative; getFamilyId
	 * returns the value unmasked.
	 */
	long id;
	/**
	 * Raw bytes as read; any character decoding is up to the caller. Absent fields stay
	 * ByteString.EMPTY.
	 */
	ByteString name = ByteString.EMPTY;
	int country;
	ByteString introduction = ByteString.EMPTY;
	List<Record> members = new ArrayList<Record>();

	private FamilyInfo() {
	}

	private FamilyInfo(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
		UnknownFieldSet.Builder unknown = UnknownFieldSet.newBuilder();
		try {
			boolean done = false;
			while (!done) {
				int tag = input.readTag();
				switch (tag) {
				case 0:
					done = true;
					break;
				case 10:
					bitField0 |= 1;
					// Tag 10 is field 1, length-delimited; a repeated head replaces the earlier
					// one.
					header = (DeviceInfo) input.readMessage(DeviceInfo.parser, extensionRegistry);
					break;
				case 16:
					bitField0 |= 2;
					id = input.readUInt64();
					break;
				// Tag 26 is field 3, length-delimited; tag 42 below is field 5 of the same wire
				// type.
				case 26:
					bitField0 |= 4;
					name = input.readBytes();
					break;
				case 32:
					bitField0 |= 8;
					country = input.readInt32();
					break;
				case 42:
					bitField0 |= 16;
					introduction = input.readBytes();
					break;
				case 50:
					// Tag 50 is field 6; each occurrence adds one member in wire order, and no
					// presence bit is kept for the list.
					members.add((Record) input.readMessage(Record.parser, extensionRegistry));
					break;
				default:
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

	/**
	 * On malformed input, throws InvalidProtocolBufferException with the partial message attached.
	 */
	public static FamilyInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data);
	}

	public DeviceInfo getHeader() {
		return header;
	}

	public long getFamilyId() {
		return id;
	}

	public ByteString getName() {
		return name;
	}

	public int getCountryId() {
		return country;
	}

	public ByteString getIntroduction() {
		return introduction;
	}

	/**
	 * Counted from the parsed list, not read from any wire field; it is zero when no member
	 * records came in.
	 */
	public int getMemberCount() {
		return members.size();
	}

	/**
	 * Returns the message's own list, so changing it changes later writeTo output and
	 * getMemberCount.
	 */
	public List<Record> getMembers() {
		return members;
	}

	public FamilyInfo getDefaultInstanceForType() {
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

	public Parser<FamilyInfo> getParserForType() {
		return PARSER;
	}

	public final UnknownFieldSet getUnknownFields() {
		return unknownFields;
	}

	public final boolean isInitialized() {
		return true;
	}

	public void writeTo(CodedOutputStream output) throws IOException {
		if ((bitField0 & 1) != 0) output.writeMessage(1, header);
		if ((bitField0 & 2) != 0) output.writeUInt64(2, id);
		if ((bitField0 & 4) != 0) output.writeBytes(3, name);
		if ((bitField0 & 8) != 0) output.writeInt32(4, country);
		if ((bitField0 & 16) != 0) output.writeBytes(5, introduction);
		for (Record item : members) output.writeMessage(6, item);
		unknownFields.writeTo(output);
	}

	public int getSerializedSize() {
		int size = unknownFields.getSerializedSize();
		if ((bitField0 & 1) != 0) size += CodedOutputStream.computeMessageSize(1, header);
		if ((bitField0 & 2) != 0) size += CodedOutputStream.computeUInt64Size(2, id);
		if ((bitField0 & 4) != 0) size += CodedOutputStream.computeBytesSize(3, name);
		if ((bitField0 & 8) != 0) size += CodedOutputStream.computeInt32Size(4, country);
		if ((bitField0 & 16) != 0) size += CodedOutputStream.computeBytesSize(5, introduction);
		for (Record item : members) size += CodedOutputStream.computeMessageSize(6, item);
		return size;
	}

	protected FieldAccessorTable internalGetFieldAccessorTable() {
		return YlappProto.getFamilyInfoRspFieldAccessorTable;
	}
}
