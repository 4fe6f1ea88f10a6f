/*
 * Message with one optional uint64 id on field number 2, tracked by presence bit 1. It is either
 * made by RoleQueryRequestBuilder, which passes its unknown fields through the builder constructor
 * and then sets the mask and id, or decoded from a stream. writeTo emits the id only when its bit
 * is set, and toBuilder goes through newBuilder and mergeFrom, so a copy keeps both the value and
 * its presence.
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
 * The faction info request (GetFactionInfoReq): the faction id (uint64, field 2).
 */
public final class RoleQueryRequest extends GeneratedMessage {
	public static final Parser<RoleQueryRequest> PARSER = new AbstractParser<RoleQueryRequest>() {
		public RoleQueryRequest parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return new RoleQueryRequest(input, extensionRegistry);
		}
	};
	private static final RoleQueryRequest defaultInstance = new RoleQueryRequest();
	private UnknownFieldSet unknownFields = UnknownFieldSet.getDefaultInstance();
	int bitField0;
	long id;

	private RoleQueryRequest() {
	}

	/**
	 * Used by RoleQueryRequestBuilder.buildPartial, which assigns bitField0 and id right after
	 * this returns.
	 */
	RoleQueryRequest(GeneratedMessage.Builder<?> builder) {
		super(builder);
		unknownFields = builder.getUnknownFields();
	}

	private RoleQueryRequest(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
		UnknownFieldSet.Builder unknown = UnknownFieldSet.newBuilder();
		try {
			boolean done = false;
			while (!done) {
				int tag = input.readTag();
				switch (tag) {
				case 0:
					done = true;
					break;
				// Tag 16 is field 2 with varint wire type (2 << 3 | 0); nothing reads field 1, so
				// tag 8 falls to the unknown-field branch.
				case 16:
					bitField0 |= 1;
					id = input.readUInt64();
					break;
				default:
					// Unrecognized fields are kept for writeTo; a false return from
					// parseUnknownField ends the loop.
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

	public static RoleQueryRequest getDefaultInstance() {
		return defaultInstance;
	}

	public RoleQueryRequest getDefaultInstanceForType() {
		return defaultInstance;
	}

	public static RoleQueryRequestBuilder newBuilder() {
		return RoleQueryRequestBuilder.create();
	}

	public RoleQueryRequestBuilder newBuilderForType() {
		return newBuilder();
	}

	public RoleQueryRequestBuilder toBuilder() {
		return newBuilder().mergeFrom(this);
	}

	protected RoleQueryRequestBuilder newBuilderForType(GeneratedMessage.BuilderParent parent) {
		return new RoleQueryRequestBuilder(parent);
	}

	public Parser<RoleQueryRequest> getParserForType() {
		return PARSER;
	}

	public final UnknownFieldSet getUnknownFields() {
		return unknownFields;
	}

	/**
	 * There are no required fields, so every instance counts as initialized.
	 */
	public final boolean isInitialized() {
		return true;
	}

	public void writeTo(CodedOutputStream output) throws IOException {
		if ((bitField0 & 1) != 0) output.writeUInt64(2, id);
		unknownFields.writeTo(output);
	}

	/**
	 * Recomputed on every call; e.g. id 300 gives 1 tag byte plus a 2-byte varint, 3 bytes, plus
	 * any unknown fields.
	 */
	public int getSerializedSize() {
		int size = unknownFields.getSerializedSize();
		if ((bitField0 & 1) != 0) size += CodedOutputStream.computeUInt64Size(2, id);
		return size;
	}

	protected FieldAccessorTable internalGetFieldAccessorTable() {
		return YlappProto.getFactionInfoReqFieldAccessorTable;
	}
}
