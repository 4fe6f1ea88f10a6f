/*
 * Decodes a protobuf message with a nested ReportData in field 2 and an unsigned 64-bit uniseq in
 * field 3. Field 1 has no case and is kept as unknown if it is present. PARSER runs the private
 * constructor, which fills the two fields, sets bits 1 and 2 of bitField0, and stores other tags
 * in unknownFields. writeTo and getSerializedSize check those bits in the same order, so the
 * output carries only what the input had. getMsg returns the nested message and getTime returns
 * uniseq. There is no builder.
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
 * The reply to a sent chat message (SpeakRsp): the message and the uniseq it was sent with.
 */
public final class VoiceMsgNotify extends GeneratedMessage {
	public static final Parser<VoiceMsgNotify> PARSER = new AbstractParser<VoiceMsgNotify>() {
		public VoiceMsgNotify parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return new VoiceMsgNotify(input, extensionRegistry);
		}
	};
	private static final VoiceMsgNotify defaultInstance = new VoiceMsgNotify();
	private UnknownFieldSet unknownFields = UnknownFieldSet.getDefaultInstance();
	int bitField0;
	/**
	 * Starts as the empty ReportData, so getMsg never returns null.
	 */
	ReportData speak = ReportData.getDefaultInstance();
	/**
	 * A uint64 held in a Java long. Values of 2^63 and above show as negative, and
	 * Long.toUnsignedString prints them correctly.
	 */
	long uniseq;

	private VoiceMsgNotify() {
	}

	private VoiceMsgNotify(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
		UnknownFieldSet.Builder unknown = UnknownFieldSet.newBuilder();
		try {
			boolean done = false;
			while (!done) {
				int tag = input.readTag();
				switch (tag) {
				case 0:
					done = true;
					break;
				// Tag 18 is (2 << 3) | 2, which is field 2 length-delimited, not field 1.
				case 18:
					bitField0 |= 1;
					speak = (ReportData) input.readMessage(ReportData.PARSER, extensionRegistry);
					break;
				// Tag 24 is (3 << 3) | 0, which is field 3 as a varint.
				case 24:
					bitField0 |= 2;
					uniseq = input.readUInt64();
					break;
				default:
					done = !parseUnknownField(input, unknown, extensionRegistry, tag);
				}
			}
		} catch (InvalidProtocolBufferException e) {
			// The exception carries the message as far as it was read.
			throw e.setUnfinishedMessage(this);
		} catch (IOException e) {
			throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
		} finally {
			unknownFields = unknown.build();
		}
	}

	public static VoiceMsgNotify parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data);
	}

	public ReportData getMsg() {
		return speak;
	}

	/**
	 * Returns uniseq from field 3, or 0 when field 3 was absent.
	 */
	public long getTime() {
		return uniseq;
	}

	public VoiceMsgNotify getDefaultInstanceForType() {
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

	public Parser<VoiceMsgNotify> getParserForType() {
		return PARSER;
	}

	public final UnknownFieldSet getUnknownFields() {
		return unknownFields;
	}

	public final boolean isInitialized() {
		return true;
	}

	public void writeTo(CodedOutputStream output) throws IOException {
		if ((bitField0 & 1) != 0) output.writeMessage(2, speak);
		// Field 3 follows field 2, so the output keeps ascending field order.
		if ((bitField0 & 2) != 0) output.writeUInt64(3, uniseq);
		unknownFields.writeTo(output);
	}

	public int getSerializedSize() {
		int size = unknownFields.getSerializedSize();
		if ((bitField0 & 1) != 0) size += CodedOutputStream.computeMessageSize(2, speak);
		// uniseq 300 needs 2 varint bytes, so with the tag byte this adds 3. The largest uint64
		// needs 10 varint bytes, so 11 in all.
		if ((bitField0 & 2) != 0) size += CodedOutputStream.computeUInt64Size(3, uniseq);
		return size;
	}

	protected FieldAccessorTable internalGetFieldAccessorTable() {
		return YlappProto.speakRspFieldAccessorTable;
	}
}
