/*
 * Decodes a protobuf reply with a DeviceInfo head, five uint32 values and a bytes authkey, each
 * with its own getter. PARSER runs the private stream constructor, which sets one bit of bitField0
 * for each field it reads. writeTo and getSerializedSize test the same bits in the same order, so
 * the re-encoded bytes match the computed size. Field numbers are 1, 2, 3, 4, 6, 7 and 9, so tags
 * for fields 5 and 8 go to unknownFields like any other unrecognised tag. No builder is available.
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
 * The voice auth key reply (GetApolloVoiceAuthKeyRsp): the voice servers and the auth key.
 */
public final class SvrTalkResponse extends GeneratedMessage {
	public static final Parser<SvrTalkResponse> PARSER = new AbstractParser<SvrTalkResponse>() {
		public SvrTalkResponse parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return new SvrTalkResponse(input, extensionRegistry);
		}
	};
	private static final SvrTalkResponse defaultInstance = new SvrTalkResponse();
	private UnknownFieldSet unknownFields = UnknownFieldSet.getDefaultInstance();
	/**
	 * Bits 1, 2, 4, 8, 16, 32 and 64 mark header, mainSvrId, mainSvrUrl1, mainSvrUrl2,
	 * slaveSvrUrl1, slaveSvrUrl2 and authkey as read.
	 */
	int bitField0;
	DeviceInfo header = DeviceInfo.getDefaultInstance();
	/**
	 * The uint32 fields are held in Java int. A value above 2147483647 shows as negative, and
	 * Integer.toUnsignedLong recovers it.
	 */
	int mainSvrId;
	int mainSvrUrl1;
	int mainSvrUrl2;
	int slaveSvrUrl1;
	int slaveSvrUrl2;
	/**
	 * Stays empty until field 9 is read, so getAuthkey never returns null.
	 */
	ByteString authkey = ByteString.EMPTY;

	private SvrTalkResponse() {
	}

	private SvrTalkResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
		UnknownFieldSet.Builder unknown = UnknownFieldSet.newBuilder();
		try {
			boolean done = false;
			while (!done) {
				int tag = input.readTag();
				switch (tag) {
				case 0:
					done = true;
					break;
				case 10:
					bitField0 |= 1;
					header = (DeviceInfo) input.readMessage(DeviceInfo.parser, extensionRegistry);
					break;
				// Tag 16 is field 2 as a varint. Tags 24 and 32 below are fields 3 and 4 the same
				// way.
				case 16:
					bitField0 |= 2;
					mainSvrId = input.readUInt32();
					break;
				case 24:
					bitField0 |= 4;
					mainSvrUrl1 = input.readUInt32();
					break;
				case 32:
					bitField0 |= 8;
					mainSvrUrl2 = input.readUInt32();
					break;
				// Tag 48 is 48 >> 3 = field 6, not field 5. Field 5 has no case and is kept as
				// unknown.
				case 48:
					bitField0 |= 16;
					slaveSvrUrl1 = input.readUInt32();
					break;
				case 56:
					bitField0 |= 32;
					slaveSvrUrl2 = input.readUInt32();
					break;
				// Tag 74 is (9 << 3) | 2, which is field 9 length-delimited.
				case 74:
					bitField0 |= 64;
					authkey = input.readBytes();
					break;
				default:
					// Fields 5, 8 and any others are preserved here. A false return on an
					// end-group tag stops reading.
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

	public static SvrTalkResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data);
	}

	public DeviceInfo getHeader() {
		return header;
	}

	public int getMainSvrId() {
		return mainSvrId;
	}

	public int getMainSvrUrl1() {
		return mainSvrUrl1;
	}

	public int getMainSvrUrl2() {
		return mainSvrUrl2;
	}

	public int getSlaveSvrUrl1() {
		return slaveSvrUrl1;
	}

	public int getSlaveSvrUrl2() {
		return slaveSvrUrl2;
	}

	public ByteString getAuthkey() {
		return authkey;
	}

	public SvrTalkResponse getDefaultInstanceForType() {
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

	public Parser<SvrTalkResponse> getParserForType() {
		return PARSER;
	}

	public final UnknownFieldSet getUnknownFields() {
		return unknownFields;
	}

	public final boolean isInitialized() {
		return true;
	}

	public void writeTo(CodedOutputStream output) throws IOException {
		if ((bitField0 & 1) != 0) output.writeMessage(1, header);
		if ((bitField0 & 2) != 0) output.writeUInt32(2, mainSvrId);
		if ((bitField0 & 4) != 0) output.writeUInt32(3, mainSvrUrl1);
		if ((bitField0 & 8) != 0) output.writeUInt32(4, mainSvrUrl2);
		// From here the bit value and the field number no longer line up: bit 16 writes field 6,
		// bit 32 field 7 and bit 64 field 9.
		if ((bitField0 & 16) != 0) output.writeUInt32(6, slaveSvrUrl1);
		if ((bitField0 & 32) != 0) output.writeUInt32(7, slaveSvrUrl2);
		if ((bitField0 & 64) != 0) output.writeBytes(9, authkey);
		unknownFields.writeTo(output);
	}

	public int getSerializedSize() {
		int size = unknownFields.getSerializedSize();
		if ((bitField0 & 1) != 0) size += CodedOutputStream.computeMessageSize(1, header);
		if ((bitField0 & 2) != 0) size += CodedOutputStream.computeUInt32Size(2, mainSvrId);
		if ((bitField0 & 4) != 0) size += CodedOutputStream.computeUInt32Size(3, mainSvrUrl1);
		if ((bitField0 & 8) != 0) size += CodedOutputStream.computeUInt32Size(4, mainSvrUrl2);
		if ((bitField0 & 16) != 0) size += CodedOutputStream.computeUInt32Size(6, slaveSvrUrl1);
		if ((bitField0 & 32) != 0) size += CodedOutputStream.computeUInt32Size(7, slaveSvrUrl2);
		// A 16-byte authkey adds 1 tag byte + 1 length byte + 16 = 18 bytes.
		if ((bitField0 & 64) != 0) size += CodedOutputStream.computeBytesSize(9, authkey);
		return size;
	}

	protected FieldAccessorTable internalGetFieldAccessorTable() {
		return YlappProto.getApolloVoiceAuthKeyRspFieldAccessorTable;
	}
}
