/*
 * Holds a message with a single optional int32 flag in field 2, guarded by presence bit 1.
 * Instances are parsed by PARSER, built by IntValueRequestBuilder, or are the empty default.
 * Serialization writes flag only when the bit is set and then appends unknown fields. Anything
 * outside field 2, field 1 included, is kept as unknown and written back unchanged.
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
 * Sets which pushes the role receives (SetPushFlagReq): the PUSH_FLAG bits (int32, field 2).
 */
public final class IntValueRequest extends GeneratedMessage {
	public static final Parser<IntValueRequest> PARSER = new AbstractParser<IntValueRequest>() {
		public IntValueRequest parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return new IntValueRequest(input, extensionRegistry);
		}
	};
	private static final IntValueRequest defaultInstance = new IntValueRequest();
	private UnknownFieldSet unknownFields = UnknownFieldSet.getDefaultInstance();
	int bitField0;
	/**
	 * Holds 0 until bit 1 is set; once the bit is set, even 0 is sent.
	 */
	int flag;

	private IntValueRequest() {
	}

	IntValueRequest(GeneratedMessage.Builder<?> builder) {
		super(builder);
		unknownFields = builder.getUnknownFields();
	}

	/**
	 * Field 2 as a varint arrives as tag 16 (2 times 8 plus 0); readTag returns 0 at end of input.
	 */
	private IntValueRequest(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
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
					// Any other tag is stored in unknown, and a false result stops reading.
					done = !parseUnknownField(input, unknown, extensionRegistry, tag);
				}
			}
		} catch (InvalidProtocolBufferException e) {
			// The partially filled message is attached to the exception; the finally block still
			// records the unknown fields.
			throw e.setUnfinishedMessage(this);
		} catch (IOException e) {
			throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
		} finally {
			unknownFields = unknown.build();
		}
	}

	public static IntValueRequest getDefaultInstance() {
		return defaultInstance;
	}

	public IntValueRequest getDefaultInstanceForType() {
		return defaultInstance;
	}

	public static IntValueRequestBuilder newBuilder() {
		return IntValueRequestBuilder.create();
	}

	public IntValueRequestBuilder newBuilderForType() {
		return newBuilder();
	}

	public IntValueRequestBuilder toBuilder() {
		// The new builder gets flag only if bit 1 is set, along with the unknown fields.
		return newBuilder().mergeFrom(this);
	}

	protected IntValueRequestBuilder newBuilderForType(GeneratedMessage.BuilderParent parent) {
		return new IntValueRequestBuilder(parent);
	}

	public Parser<IntValueRequest> getParserForType() {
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
		// A one-byte tag plus the varint: flag 3 gives 2 bytes, and any negative flag gives 11
		// because int32 is sign-extended to ten bytes.
		if ((bitField0 & 1) != 0) size += CodedOutputStream.computeInt32Size(2, flag);
		return size;
	}

	protected FieldAccessorTable internalGetFieldAccessorTable() {
		return YlappProto.setPushFlagReqFieldAccessorTable;
	}
}
