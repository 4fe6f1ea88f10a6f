/*
 * Holds a message with one optional int32, flag, carried in field 2 under presence bit 1. It comes
 * from PARSER, from IntParamRequestBuilder, or as the empty default instance. writeTo and
 * getSerializedSize send flag only when the bit is set, followed by any unknown fields. Field 1
 * has no case, so a field-1 value in the input is kept as unknown and written back.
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
 * Sets which chats the role receives (SetSpeakFlagReq): the flag (int32, field 2).
 */
public final class IntParamRequest extends GeneratedMessage {
	public static final Parser<IntParamRequest> PARSER = new AbstractParser<IntParamRequest>() {
		public IntParamRequest parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return new IntParamRequest(input, extensionRegistry);
		}
	};
	private static final IntParamRequest defaultInstance = new IntParamRequest();
	private UnknownFieldSet unknownFields = UnknownFieldSet.getDefaultInstance();
	int bitField0;
	/**
	 * Stays 0 when bit 1 is clear; a flag set to 0 is still written, because the bit decides and
	 * not the value.
	 */
	int flag;

	private IntParamRequest() {
	}

	IntParamRequest(GeneratedMessage.Builder<?> builder) {
		super(builder);
		unknownFields = builder.getUnknownFields();
	}

	/**
	 * Tag 16 is field 2 read as a varint (2 times 8 plus wire type 0); tag 0 means end of input.
	 */
	private IntParamRequest(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
		UnknownFieldSet.Builder unknown = UnknownFieldSet.newBuilder();
		try {
			boolean done = false;
			while (!done) {
				int tag = input.readTag();
				switch (tag) {
				case 0:
					done = true;
					break;
				case 16:
					bitField0 |= 1;
					flag = input.readInt32();
					break;
				default:
					// Every other tag is kept in unknown, and a false result ends the loop.
					done = !parseUnknownField(input, unknown, extensionRegistry, tag);
				}
			}
		} catch (InvalidProtocolBufferException e) {
			// The partly read message goes with the exception, and the finally block still stores
			// the unknown fields.
			throw e.setUnfinishedMessage(this);
		} catch (IOException e) {
			throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
		} finally {
			unknownFields = unknown.build();
		}
	}

	public static IntParamRequest getDefaultInstance() {
		return defaultInstance;
	}

	public IntParamRequest getDefaultInstanceForType() {
		return defaultInstance;
	}

	public static IntParamRequestBuilder newBuilder() {
		return IntParamRequestBuilder.create();
	}

	public IntParamRequestBuilder newBuilderForType() {
		return newBuilder();
	}

	public IntParamRequestBuilder toBuilder() {
		// The copy carries flag only if bit 1 is set here, plus all unknown fields.
		return newBuilder().mergeFrom(this);
	}

	protected IntParamRequestBuilder newBuilderForType(GeneratedMessage.BuilderParent parent) {
		return new IntParamRequestBuilder(parent);
	}

	public Parser<IntParamRequest> getParserForType() {
		return PARSER;
	}

	public final UnknownFieldSet getUnknownFields() {
		return unknownFields;
	}

	public final boolean isInitialized() {
		return true;
	}

	public void writeTo(CodedOutputStream output) throws IOException {
		if ((bitField0 & 1) != 0) output.writeInt32(2, flag);
		unknownFields.writeTo(output);
	}

	public int getSerializedSize() {
		int size = unknownFields.getSerializedSize();
		// Counts the one-byte tag plus the varint: flag 1 takes 2 bytes, while a negative flag
		// takes 11 because int32 is sign-extended to ten bytes.
		if ((bitField0 & 1) != 0) size += CodedOutputStream.computeInt32Size(2, flag);
		return size;
	}

	protected FieldAccessorTable internalGetFieldAccessorTable() {
		return YlappProto.setSpeakFlagReqFieldAccessorTable;
	}
}
