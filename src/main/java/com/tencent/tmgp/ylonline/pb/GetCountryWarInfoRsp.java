/*
 * Holds a parsed country war info reply: an optional DeviceInfo head in field 1 and a repeated
 * CountryWarInfo list in field 2. The stream constructor that PARSER calls reads tags until end of
 * input and routes anything unexpected into the unknown fields. writeTo and getSerializedSize send
 * the head only when it was read, then each list entry, then the unknown fields. Builder methods
 * throw, so a reply comes only from bytes or is the empty default.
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
import java.util.ArrayList;
import java.util.List;

/**
 * The country war info reply: the head and the coming wars.
 */
public final class GetCountryWarInfoRsp extends GeneratedMessage {
	public static final Parser<GetCountryWarInfoRsp> PARSER = new AbstractParser<GetCountryWarInfoRsp>() {
		public GetCountryWarInfoRsp parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return new GetCountryWarInfoRsp(input, extensionRegistry);
		}
	};
	private static final GetCountryWarInfoRsp defaultInstance = new GetCountryWarInfoRsp();
	private UnknownFieldSet unknownFields = UnknownFieldSet.getDefaultInstance();
	/**
	 * Bit 1 means a head was present in the input; the list needs no bit because an empty list
	 * writes nothing.
	 */
	int bitField0;
	DeviceInfo header = DeviceInfo.getDefaultInstance();
	List<CountryWarInfo> infos = new ArrayList<CountryWarInfo>();

	private GetCountryWarInfoRsp() {
	}

	/**
	 * Tag 10 is field 1 and tag 18 is field 2, each length-delimited (field times 8 plus wire type
	 * 2); a 0 tag marks end of input.
	 */
	private GetCountryWarInfoRsp(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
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
				case 18:
					// Every field-2 occurrence adds one entry, so the list keeps wire order.
					infos.add((CountryWarInfo) input.readMessage(CountryWarInfo.PARSER, extensionRegistry));
					break;
				default:
					// A false result from parseUnknownField ends the loop.
					done = !parseUnknownField(input, unknown, extensionRegistry, tag);
				}
			}
		} catch (InvalidProtocolBufferException e) {
			// Attaches what was parsed so far to the exception; the finally block still records
			// the unknown fields.
			throw e.setUnfinishedMessage(this);
		} catch (IOException e) {
			throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
		} finally {
			unknownFields = unknown.build();
		}
	}

	public static GetCountryWarInfoRsp parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data);
	}

	public DeviceInfo getHeader() {
		return header;
	}

	/**
	 * Hands back the list the parser filled, not a copy.
	 */
	public List<CountryWarInfo> getInfosList() {
		return infos;
	}

	public GetCountryWarInfoRsp getDefaultInstanceForType() {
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

	public Parser<GetCountryWarInfoRsp> getParserForType() {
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
		for (CountryWarInfo item : infos) output.writeMessage(2, item);
		unknownFields.writeTo(output);
	}

	/**
	 * Has to match writeTo byte for byte, since computeMessageSize includes each entry's tag and
	 * length prefix.
	 */
	public int getSerializedSize() {
		int size = unknownFields.getSerializedSize();
		if ((bitField0 & 1) != 0) size += CodedOutputStream.computeMessageSize(1, header);
		for (CountryWarInfo item : infos) size += CodedOutputStream.computeMessageSize(2, item);
		return size;
	}

	protected FieldAccessorTable internalGetFieldAccessorTable() {
		return YlappProto.getCountryWarInfoRspFieldAccessorTable;
	}
}
