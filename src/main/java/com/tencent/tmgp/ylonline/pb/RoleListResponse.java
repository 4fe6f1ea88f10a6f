/*
 * Decodes the role list reply: an optional DeviceInfo header on field 1 and any number of
 * RoleEntry messages on repeated field 2. parseFrom runs PARSER over a byte array, and the stream
 * constructor stores the header and appends each role in arrival order, which getCount and getRole
 * then index into. Like RoleEntry it has no builder, but it can write itself back out, header
 * first, then roles, then unknown fields.
 */
package com.tencent.tmgp.ylonline.pb;

import com.google.protobuf.AbstractParser;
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
 * The role list reply (GetRoleListRsp): the head and the roles.
 */
public final class RoleListResponse extends GeneratedMessage {
	public static final Parser<RoleListResponse> PARSER = new AbstractParser<RoleListResponse>() {
		public RoleListResponse parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return new RoleListResponse(input, extensionRegistry);
		}
	};
	private static final RoleListResponse defaultInstance = new RoleListResponse();
	private UnknownFieldSet unknownFields = UnknownFieldSet.getDefaultInstance();
	int bitField0;
	/**
	 * Starts at the DeviceInfo default, so getHeader never returns null even without field 1.
	 */
	DeviceInfo header = DeviceInfo.getDefaultInstance();
	/**
	 * Keeps parse order; an empty list means the reply held no roles.
	 */
	List<RoleEntry> roles = new ArrayList<RoleEntry>();

	private RoleListResponse() {
	}

	private RoleListResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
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
					// A second header entry replaces the first instead of merging into it.
					header = (DeviceInfo) input.readMessage(DeviceInfo.parser, extensionRegistry);
					break;
				case 18:
					// Each field 2 entry is decoded by RoleEntry.PARSER and appended; no presence
					// bit is kept for the list.
					roles.add((RoleEntry) input.readMessage(RoleEntry.PARSER, extensionRegistry));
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

	public static RoleListResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data);
	}

	public DeviceInfo getHeader() {
		return header;
	}

	public int getCount() {
		return roles.size();
	}

	/**
	 * Throws IndexOutOfBoundsException for an index outside 0 to getCount() - 1.
	 */
	public RoleEntry getRole(int index) {
		return roles.get(index);
	}

	public RoleListResponse getDefaultInstanceForType() {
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

	public Parser<RoleListResponse> getParserForType() {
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
		for (RoleEntry item : roles) output.writeMessage(2, item);
		unknownFields.writeTo(output);
	}

	/**
	 * Recomputed on every call; each role counts its tag, a length prefix and its own serialized
	 * size.
	 */
	public int getSerializedSize() {
		int size = unknownFields.getSerializedSize();
		if ((bitField0 & 1) != 0) size += CodedOutputStream.computeMessageSize(1, header);
		for (RoleEntry item : roles) size += CodedOutputStream.computeMessageSize(2, item);
		return size;
	}

	protected FieldAccessorTable internalGetFieldAccessorTable() {
		return YlappProto.getRoleListRspFieldAccessorTable;
	}
}
