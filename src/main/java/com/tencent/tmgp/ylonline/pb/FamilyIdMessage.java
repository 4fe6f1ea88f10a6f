/*
 * Decodes a notice carrying one unsigned 32-bit id as field 1. parseFrom(byte[]) runs PARSER,
 * whose parsing constructor sets bit 1 when tag 8 appears and keeps any other field as an unknown
 * one. writeTo and getSerializedSize write the id back only when that bit is set. The builder
 * methods throw, so instances come only from parsing or the empty default.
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
 * Tells that a family or faction was disbanded (Disband): its id (uint32, field 1).
 */
public final class FamilyIdMessage extends GeneratedMessage {
	public static final Parser<FamilyIdMessage> PARSER = new AbstractParser<FamilyIdMessage>() {
		public FamilyIdMessage parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return new FamilyIdMessage(input, extensionRegistry);
		}
	};
	private static final FamilyIdMessage defaultInstance = new FamilyIdMessage();
	private UnknownFieldSet unknownFields = UnknownFieldSet.getDefaultInstance();
	int bitField0;
	/**
	 * Held as the signed int that readUInt32 returns; getFamilyId widens it.
	 */
	int id;

	private FamilyIdMessage() {
	}

	private FamilyIdMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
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
					// If the field repeats, the last occurrence wins.
					id = input.readUInt32();
					break;
				default:
					// Unknown tags are kept; an end-group tag makes parseUnknownField return false
					// and stops the loop.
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

	public static FamilyIdMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data);
	}

	/**
	 * Masking with 0xFFFFFFFFL restores the unsigned value: wire value 4294967295 is held as int
	 * -1 and returned as 4294967295. With no id on the wire it returns 0.
	 */
	public long getFamilyId() {
		return id & 0xFFFFFFFFL;
	}

	public FamilyIdMessage getDefaultInstanceForType() {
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

	public Parser<FamilyIdMessage> getParserForType() {
		return PARSER;
	}

	public final UnknownFieldSet getUnknownFields() {
		return unknownFields;
	}

	public final boolean isInitialized() {
		return true;
	}

	public void writeTo(CodedOutputStream output) throws IOException {
		if ((bitField0 & 1) != 0) output.writeUInt32(1, id);
		unknownFields.writeTo(output);
	}

	/**
	 * With id 300 and no unknown fields the size is 3: one tag byte plus two varint bytes.
	 */
	public int getSerializedSize() {
		int size = unknownFields.getSerializedSize();
		if ((bitField0 & 1) != 0) size += CodedOutputStream.computeUInt32Size(1, id);
		return size;
	}

	protected FieldAccessorTable internalGetFieldAccessorTable() {
		return YlappProto.disbandFieldAccessorTable;
	}
}
