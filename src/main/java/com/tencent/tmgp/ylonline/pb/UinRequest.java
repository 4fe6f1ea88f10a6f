/*
 * Encodes a request with one uint32 field 2, qq, where bit 1 of bitField0 records whether qq is
 * set. UinRequestBuilder.setUin sets the value and the bit. buildPartial then copies both into a
 * message made by the builder constructor. PARSER reads the same shape back and keeps other tags
 * as unknown fields. writeTo emits field 2 only when bit 1 is set, so a request built without
 * setUin serializes to no bytes, although qq reads as 0.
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
 * The role list request (GetRoleListReq): the account number qq (uint32, field 2).
 */
public final class UinRequest extends GeneratedMessage {
	public static final Parser<UinRequest> PARSER = new AbstractParser<UinRequest>() {
		public UinRequest parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return new UinRequest(input, extensionRegistry);
		}
	};
	private static final UinRequest defaultInstance = new UinRequest();
	private UnknownFieldSet unknownFields = UnknownFieldSet.getDefaultInstance();
	int bitField0;
	int qq;

	private UinRequest() {
	}

	/**
	 * Takes only the unknown fields from the builder. The builder then assigns bitField0 and qq
	 * directly.
	 */
	UinRequest(GeneratedMessage.Builder<?> builder) {
		super(builder);
		unknownFields = builder.getUnknownFields();
	}

	private UinRequest(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
		UnknownFieldSet.Builder unknown = UnknownFieldSet.newBuilder();
		try {
			boolean done = false;
			while (!done) {
				int tag = input.readTag();
				switch (tag) {
				case 0:
					done = true;
					break;
				// Tag 16 is field 2 as a varint. There is no field 1 case, so tag 8 is kept as
				// unknown.
				case 16:
					bitField0 |= 1;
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
			unknownFields = unknown.build();
		}
	}

	public static UinRequest getDefaultInstance() {
		return defaultInstance;
	}

	public UinRequest getDefaultInstanceForType() {
		return defaultInstance;
	}

	public static UinRequestBuilder newBuilder() {
		return UinRequestBuilder.create();
	}

	public UinRequestBuilder newBuilderForType() {
		return newBuilder();
	}

	/**
	 * Copies qq, its presence bit and the unknown fields into a new builder.
	 */
	public UinRequestBuilder toBuilder() {
		return newBuilder().mergeFrom(this);
	}

	protected UinRequestBuilder newBuilderForType(GeneratedMessage.BuilderParent parent) {
		return new UinRequestBuilder(parent);
	}

	public Parser<UinRequest> getParserForType() {
		return PARSER;
	}

	public final UnknownFieldSet getUnknownFields() {
		return unknownFields;
	}

	public final boolean isInitialized() {
		return true;
	}

	public void writeTo(CodedOutputStream output) throws IOException {
		// qq 0 set through setUin is still written: tag byte 16 followed by 0, two bytes in all.
		if ((bitField0 & 1) != 0) output.writeUInt32(2, qq);
		unknownFields.writeTo(output);
	}

	public int getSerializedSize() {
		int size = unknownFields.getSerializedSize();
		if ((bitField0 & 1) != 0) size += CodedOutputStream.computeUInt32Size(2, qq);
		return size;
	}

	protected FieldAccessorTable internalGetFieldAccessorTable() {
		return YlappProto.getRoleListReqFieldAccessorTable;
	}
}
