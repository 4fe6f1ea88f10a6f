/*
 * Holds the request head with presence bits for seq and client type, filled either by parsing or
 * by HeaderBuilder. The stream constructor sets a bit only for a value it accepts, and writeTo and
 * getSerializedSize write a field only when its bit is set, so an unset field is left out instead
 * of being sent as its default. Enum numbers that ClientType does not know move into the unknown
 * fields, so they survive a parse and a re-write.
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
 * The request head (ReqHead): seq (uint32, field 1) and the client type (enum, field 2).
 */
public final class Header extends GeneratedMessage {
	public static final Parser<Header> parser = new AbstractParser<Header>() {
		public Header parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return new Header(input, extensionRegistry);
		}
	};
	private static final Header defaultInstance = new Header();
	private UnknownFieldSet unknownFields = UnknownFieldSet.getDefaultInstance();
	/**
	 * Bit 1 marks seq as present, bit 2 marks client.
	 */
	int bitField0;
	int seq;
	/**
	 * Read as the value when bit 2 is clear, but writeTo does not send it in that case.
	 */
	ClientType client = ClientType.CLIENT_ANDROID;

	private Header() {
	}

	Header(GeneratedMessage.Builder<?> builder) {
		super(builder);
		unknownFields = builder.getUnknownFields();
	}

	/**
	 * Tag 8 is field 1 and tag 16 is field 2, both varints (field times 8 plus wire type 0); tag 0
	 * ends the input.
	 */
	private Header(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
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
					seq = input.readUInt32();
					break;
				case 16:
					// A number that is no CLIENT_TYPE is kept as an unknown field.
					int number = input.readEnum();
					// When forNumber returns null, bit 2 stays clear and client keeps its earlier
					// value. The raw number is written back after the known fields, because
					// unknownFields is written last.
					if (ClientType.forNumber(number) == null) {
						unknown.mergeVarintField(2, number);
					} else {
						bitField0 |= 2;
						client = ClientType.forNumber(number);
					}
					break;
				default:
					done = !parseUnknownField(input, unknown, extensionRegistry, tag);
				}
			}
		} catch (InvalidProtocolBufferException e) {
			// The partly parsed head travels with the exception, and the finally block still keeps
			// the unknown fields.
			throw e.setUnfinishedMessage(this);
		} catch (IOException e) {
			throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
		} finally {
			unknownFields = unknown.build();
		}
	}

	public static Header getDefaultInstance() {
		return defaultInstance;
	}

	public Header getDefaultInstanceForType() {
		return defaultInstance;
	}

	public static HeaderBuilder newBuilder() {
		return HeaderBuilder.create();
	}

	public HeaderBuilder newBuilderForType() {
		return newBuilder();
	}

	public HeaderBuilder toBuilder() {
		return newBuilder().mergeFrom(this);
	}

	protected HeaderBuilder newBuilderForType(GeneratedMessage.BuilderParent parent) {
		return new HeaderBuilder(parent);
	}

	public Parser<Header> getParserForType() {
		return parser;
	}

	public final UnknownFieldSet getUnknownFields() {
		return unknownFields;
	}

	public final boolean isInitialized() {
		return true;
	}

	/**
	 * Writes seq, then client, then unknown fields; getSerializedSize adds the same pieces and
	 * must stay in step with this.
	 */
	public void writeTo(CodedOutputStream output) throws IOException {
		if ((bitField0 & 1) != 0) output.writeUInt32(1, seq);
		if ((bitField0 & 2) != 0) output.writeEnum(2, client.getNumber());
		unknownFields.writeTo(output);
	}

	public int getSerializedSize() {
		int size = unknownFields.getSerializedSize();
		if ((bitField0 & 1) != 0) size += CodedOutputStream.computeUInt32Size(1, seq);
		if ((bitField0 & 2) != 0) size += CodedOutputStream.computeEnumSize(2, client.getNumber());
		return size;
	}

	protected FieldAccessorTable internalGetFieldAccessorTable() {
		return YlappProto.reqHeadFieldAccessorTable;
	}
}
