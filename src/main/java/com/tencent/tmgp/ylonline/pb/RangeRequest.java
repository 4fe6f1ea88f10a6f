/*
 * Protobuf message with two optional varint fields: id as uint64 at field 2 and qq as uint32 at
 * field 3, with presence bits 1 and 2 in bitField0. The stream constructor fills them and keeps
 * any other tag as an unknown field; builders supply them through the package-private constructor,
 * and toBuilder copies them back through RangeRequestBuilder. writeTo and getSerializedSize cover
 * exactly the fields whose bit is set, in field order, followed by the unknown set.
 */
package com.tencent.tmgp.ylonline.pb;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

/**
 * The role login request (RoleLoginReq): the role id (uint64, field 2) and the account number qq
 * (uint32, field 3).
 */
public final class RangeRequest extends GeneratedMessage {
	public static final Parser<RangeRequest> PARSER = new AbstractParser<RangeRequest>() {
		public RangeRequest parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return new RangeRequest(input, extensionRegistry);
		}
	};
	private static final RangeRequest defaultInstance = new RangeRequest();
	private UnknownFieldSet unknownFields = UnknownFieldSet.getDefaultInstance();
	int bitField0;
	/**
	 * Unsigned 64-bit value held in a signed long; values of 2^63 or more read as negative but are
	 * written back as the same bits.
	 */
	long id;
	/**
	 * Unsigned 32-bit value held in an int: 3000000000 on the wire reads as -1294967296, and
	 * writeUInt32 emits 3000000000 again.
	 */
	int qq;

	private RangeRequest() {
	}

	/**
	 * Sets only unknownFields; id, qq and bitField0 keep their zero defaults until they are
	 * assigned.
	 */
	RangeRequest(GeneratedMessage.Builder<?> builder) {
		super(builder);
		unknownFields = builder.getUnknownFields();
	}

	private RangeRequest(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
		UnknownFieldSet.Builder unknown = UnknownFieldSet.newBuilder();
		try {
			boolean done = false;
			while (!done) {
				int tag = input.readTag();
				switch (tag) {
				case 0:
					done = true;
					break;
				// Tag 16 is field 2 as a varint ((2 << 3) | 0); tag 24 below is field 3 in the
				// same way.
				case 16:
					bitField0 |= 1;
					id = input.readUInt64();
					break;
				case 24:
					bitField0 |= 2;
					qq = input.readUInt32();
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
			// Runs on both paths, so a partially read request still carries the unknown tags seen
			// before the error.
			unknownFields = unknown.build();
		}
	}

	public static RangeRequest getDefaultInstance() {
		return defaultInstance;
	}

	public RangeRequest getDefaultInstanceForType() {
		return defaultInstance;
	}

	public static RangeRequestBuilder newBuilder() {
		return RangeRequestBuilder.create();
	}

	public RangeRequestBuilder newBuilderForType() {
		return newBuilder();
	}

	public RangeRequestBuilder toBuilder() {
		return newBuilder().mergeFrom(this);
	}

	protected RangeRequestBuilder newBuilderForType(GeneratedMessage.BuilderParent parent) {
		return new RangeRequestBuilder(parent);
	}

	public Parser<RangeRequest> getParserForType() {
		return PARSER;
	}

	public final UnknownFieldSet getUnknownFields() {
		return unknownFields;
	}

	public final boolean isInitialized() {
		return true;
	}

	public void writeTo(CodedOutputStream output) throws IOException {
		// Field 1 is never written; the id uses field number 2, matching the tag-16 case in the
		// parser.
		if ((bitField0 & 1) != 0) output.writeUInt64(2, id);
		if ((bitField0 & 2) != 0) output.writeUInt32(3, qq);
		unknownFields.writeTo(output);
	}

	public int getSerializedSize() {
		int size = unknownFields.getSerializedSize();
		// Example: id = 1 with bit 1 set adds computeUInt64Size(2, 1) = 2 bytes, one for the tag
		// and one for the value.
		if ((bitField0 & 1) != 0) size += CodedOutputStream.computeUInt64Size(2, id);
		if ((bitField0 & 2) != 0) size += CodedOutputStream.computeUInt32Size(3, qq);
		return size;
	}

	protected FieldAccessorTable internalGetFieldAccessorTable() {
		return YlappProto.roleLoginReqFieldAccessorTable;
	}
}
