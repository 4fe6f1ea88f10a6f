/*
 * Decodes a protobuf reply that holds a DeviceInfo head and an int32 flag. PARSER feeds wire bytes
 * into the private stream constructor. Each field that constructor reads sets one bit in
 * bitField0. writeTo and getSerializedSize check those same bits, so only fields that were present
 * in the input are written back out. Tags the switch does not recognise are kept in unknownFields
 * and re-emitted after the known fields. There is no builder, so instances come only from parsing
 * or from the shared empty defaultInstance.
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

/**
 * The reply to IntValueRequest (SetPushFlagRsp): the head and the PUSH_FLAG bits now in force.
 */
public final class SetPushFlagRsp extends GeneratedMessage {
	/**
	 * Every parse makes a new instance through the stream constructor. AbstractParser adds the
	 * byte-array, stream and ByteString entry points on top of parsePartialFrom.
	 */
	public static final Parser<SetPushFlagRsp> PARSER = new AbstractParser<SetPushFlagRsp>() {
		public SetPushFlagRsp parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return new SetPushFlagRsp(input, extensionRegistry);
		}
	};
	/**
	 * An empty instance with no presence bits set, so its serialized size is zero and both getters
	 * return defaults.
	 */
	private static final SetPushFlagRsp defaultInstance = new SetPushFlagRsp();
	private UnknownFieldSet unknownFields = UnknownFieldSet.getDefaultInstance();
	/**
	 * Presence bits: 1 means header was read and 2 means flag was read.
	 */
	int bitField0;
	DeviceInfo header = DeviceInfo.getDefaultInstance();
	int flag;

	private SetPushFlagRsp() {
	}

	private SetPushFlagRsp(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
		UnknownFieldSet.Builder unknown = UnknownFieldSet.newBuilder();
		try {
			boolean done = false;
			while (!done) {
				// readTag returns (fieldNumber << 3) | wireType, and returns 0 when the input is
				// exhausted.
				int tag = input.readTag();
				switch (tag) {
				case 0:
					done = true;
					break;
				// Tag 10 is (1 << 3) | 2, which is field 1 length-delimited and holds the nested
				// DeviceInfo.
				case 10:
					bitField0 |= 1;
					header = (DeviceInfo) input.readMessage(DeviceInfo.parser, extensionRegistry);
					break;
				// Tag 16 is (2 << 3) | 0, which is field 2 as a varint read into int32.
				case 16:
					bitField0 |= 2;
					flag = input.readInt32();
					break;
				default:
					// parseUnknownField stores the field and returns false only on an end-group
					// tag, and that false stops the loop.
					done = !parseUnknownField(input, unknown, extensionRegistry, tag);
				}
			}
		} catch (InvalidProtocolBufferException e) {
			// Attaches the partly filled message, so a caller can see what was read before the
			// error.
			throw e.setUnfinishedMessage(this);
		} catch (IOException e) {
			throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
		} finally {
			// Runs on both success and failure, so the unknown fields read so far are always kept
			// on the instance.
			unknownFields = unknown.build();
		}
	}

	public static SetPushFlagRsp parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data);
	}

	public DeviceInfo getHeader() {
		return header;
	}

	public int getFlag() {
		return flag;
	}

	public SetPushFlagRsp getDefaultInstanceForType() {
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

	public Parser<SetPushFlagRsp> getParserForType() {
		return PARSER;
	}

	public final UnknownFieldSet getUnknownFields() {
		return unknownFields;
	}

	public final boolean isInitialized() {
		return true;
	}

	public void writeTo(CodedOutputStream output) throws IOException {
		// Fields are written in ascending field-number order, the same order the parse switch
		// handles them.
		if ((bitField0 & 1) != 0) output.writeMessage(1, header);
		if ((bitField0 & 2) != 0) output.writeInt32(2, flag);
		unknownFields.writeTo(output);
	}

	public int getSerializedSize() {
		int size = unknownFields.getSerializedSize();
		if ((bitField0 & 1) != 0) size += CodedOutputStream.computeMessageSize(1, header);
		if ((bitField0 & 2) != 0) size += CodedOutputStream.computeInt32Size(2, flag);
		return size;
	}

	protected FieldAccessorTable internalGetFieldAccessorTable() {
		return YlappProto.setPushFlagRspFieldAccessorTable;
	}
}
