/*
 * Decodes a protobuf message whose single known field, field 1, is a nested ReportData exposed by
 * getMsg. parseFrom hands bytes to PARSER, which runs the private stream constructor. That loop
 * fills speak, sets bit 1 of bitField0, and sends every other tag to unknownFields. writeTo and
 * getSerializedSize must agree: both emit speak only when bit 1 is set, then the unknown fields.
 * No builder is provided, so instances come only from parsing or from the empty default.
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
 * A chat message pushed by the server (RecvSpeak).
 */
public final class SpeakResponse extends GeneratedMessage {
	public static final Parser<SpeakResponse> PARSER = new AbstractParser<SpeakResponse>() {
		public SpeakResponse parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return new SpeakResponse(input, extensionRegistry);
		}
	};
	private static final SpeakResponse defaultInstance = new SpeakResponse();
	private UnknownFieldSet unknownFields = UnknownFieldSet.getDefaultInstance();
	int bitField0;
	/**
	 * Starts as the empty ReportData, so getMsg returns a non-null message even when field 1 was
	 * missing.
	 */
	ReportData speak = ReportData.getDefaultInstance();

	private SpeakResponse() {
	}

	private SpeakResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
		UnknownFieldSet.Builder unknown = UnknownFieldSet.newBuilder();
		try {
			boolean done = false;
			while (!done) {
				int tag = input.readTag();
				switch (tag) {
				case 0:
					done = true;
					break;
				// Tag 10 is field 1 length-delimited. ReportData.PARSER reads the nested message
				// within that length.
				case 10:
					bitField0 |= 1;
					speak = (ReportData) input.readMessage(ReportData.PARSER, extensionRegistry);
					break;
				default:
					done = !parseUnknownField(input, unknown, extensionRegistry, tag);
				}
			}
		} catch (InvalidProtocolBufferException e) {
			// The partly parsed message, possibly without speak, travels with the exception.
			throw e.setUnfinishedMessage(this);
		} catch (IOException e) {
			throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
		} finally {
			unknownFields = unknown.build();
		}
	}

	/**
	 * Throws InvalidProtocolBufferException on malformed bytes. An empty array yields a message
	 * with no bits set and the default speak.
	 */
	public static SpeakResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data);
	}

	public ReportData getMsg() {
		return speak;
	}

	public SpeakResponse getDefaultInstanceForType() {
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

	public Parser<SpeakResponse> getParserForType() {
		return PARSER;
	}

	public final UnknownFieldSet getUnknownFields() {
		return unknownFields;
	}

	public final boolean isInitialized() {
		return true;
	}

	public void writeTo(CodedOutputStream output) throws IOException {
		if ((bitField0 & 1) != 0) output.writeMessage(1, speak);
		unknownFields.writeTo(output);
	}

	public int getSerializedSize() {
		int size = unknownFields.getSerializedSize();
		// computeMessageSize adds the tag, the length varint and the nested size, which is exactly
		// what writeMessage emits.
		if ((bitField0 & 1) != 0) size += CodedOutputStream.computeMessageSize(1, speak);
		return size;
	}

	protected FieldAccessorTable internalGetFieldAccessorTable() {
		return YlappProto.recvSpeakFieldAccessorTable;
	}
}
