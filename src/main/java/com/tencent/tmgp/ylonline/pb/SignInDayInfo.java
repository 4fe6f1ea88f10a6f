/*
 * Decodes a protobuf message with an int32 in field 1, held in item, and a bytes value in field 2,
 * held in icon. Each field's presence is recorded in bitField0. PARSER drives the private stream
 * constructor. writeTo and getSerializedSize re-emit only the fields whose bits are set, then any
 * unknown fields kept from the input. The only field accessor, getSignedItems, returns the field 2
 * bytes.
 */
package com.tencent.tmgp.ylonline.pb;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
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
 * The award of one sign-in day (SignupDay): the item (field 1) and its icon (field 2).
 */
public final class SignInDayInfo extends GeneratedMessage {
	public static final Parser<SignInDayInfo> PARSER = new AbstractParser<SignInDayInfo>() {
		public SignInDayInfo parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return new SignInDayInfo(input, extensionRegistry);
		}
	};
	private static final SignInDayInfo defaultInstance = new SignInDayInfo();
	private UnknownFieldSet unknownFields = UnknownFieldSet.getDefaultInstance();
	/**
	 * Bit 1 marks item as read and bit 2 marks icon.
	 */
	int bitField0;
	int item;
	/**
	 * Stays ByteString.EMPTY when field 2 is absent, so getSignedItems never returns null.
	 */
	ByteString icon = ByteString.EMPTY;

	private SignInDayInfo() {
	}

	private SignInDayInfo(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
		UnknownFieldSet.Builder unknown = UnknownFieldSet.newBuilder();
		try {
			boolean done = false;
			while (!done) {
				int tag = input.readTag();
				switch (tag) {
				case 0:
					done = true;
					break;
				// Tag 8 is (1 << 3) | 0, which is field 1 as a varint.
				case 8:
					bitField0 |= 1;
					item = input.readInt32();
					break;
				// Tag 18 is (2 << 3) | 2. readBytes reads the length prefix, then that many bytes.
				case 18:
					bitField0 |= 2;
					icon = input.readBytes();
					break;
				default:
					// Unrecognised tags are kept so they survive re-serialization. A false return,
					// which comes from an end-group tag, ends the read.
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

	/**
	 * Returns the field 2 bytes stored in icon, or an empty ByteString if field 2 was never read.
	 */
	public ByteString getSignedItems() {
		return icon;
	}

	public SignInDayInfo getDefaultInstanceForType() {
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

	public Parser<SignInDayInfo> getParserForType() {
		return PARSER;
	}

	public final UnknownFieldSet getUnknownFields() {
		return unknownFields;
	}

	public final boolean isInitialized() {
		return true;
	}

	public void writeTo(CodedOutputStream output) throws IOException {
		if ((bitField0 & 1) != 0) output.writeInt32(1, item);
		// An empty icon is still written when bit 2 is set, because presence comes from the bit
		// and not from the value.
		if ((bitField0 & 2) != 0) output.writeBytes(2, icon);
		unknownFields.writeTo(output);
	}

	public int getSerializedSize() {
		int size = unknownFields.getSerializedSize();
		if ((bitField0 & 1) != 0) size += CodedOutputStream.computeInt32Size(1, item);
		// computeBytesSize counts the tag, the length varint and the payload. For a 3-byte icon
		// that is 1 + 1 + 3 = 5.
		if ((bitField0 & 2) != 0) size += CodedOutputStream.computeBytesSize(2, icon);
		return size;
	}

	protected FieldAccessorTable internalGetFieldAccessorTable() {
		return YlappProto.signupDayFieldAccessorTable;
	}
}
