/*
 * Parses one past war from protobuf bytes and can write it out again: start time, attacking and
 * defending Packet, and winning country id. Each field read sets a bit of bitField0 (1, 2, 4, 8 in
 * field order). writeTo and getSerializedSize emit only the fields whose bit is set, followed by
 * any unknown fields. A reparsed message therefore writes out the same fields it was read with.
 * There is no builder; only the parser creates instances with data.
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
 * One past country war (CountryWarHistory): as CountryWarInfo, with the winner's country id.
 */
public final class CountryWarHistory extends GeneratedMessage {
	public static final Parser<CountryWarHistory> PARSER = new AbstractParser<CountryWarHistory>() {
		public CountryWarHistory parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return new CountryWarHistory(input, extensionRegistry);
		}
	};
	private static final CountryWarHistory defaultInstance = new CountryWarHistory();
	private UnknownFieldSet unknownFields = UnknownFieldSet.getDefaultInstance();
	/**
	 * Presence mask: a field left at its default with its bit clear is not written.
	 */
	int bitField0;
	long startTime;
	Packet attack = Packet.getDefaultInstance();
	Packet defend = Packet.getDefaultInstance();
	int winCountryId;

	private CountryWarHistory() {
	}

	private CountryWarHistory(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
		UnknownFieldSet.Builder unknown = UnknownFieldSet.newBuilder();
		try {
			boolean done = false;
			while (!done) {
				int tag = input.readTag();
				switch (tag) {
				case 0:
					done = true;
					break;
				// A tag is field number times 8 plus wire type. 8 is field 1 as a varint, 18 is
				// field 2 length-delimited (2*8+2), 26 is field 3 length-delimited, and 32 is
				// field 4 as a varint.
				case 8:
					bitField0 |= 1;
					// A uint64 above Long.MAX_VALUE shows up as a negative long.
					startTime = input.readUInt64();
					break;
				case 18:
					bitField0 |= 2;
					// The nested Packet is parsed with the same registry. A second occurrence of
					// the tag replaces the first, since nothing is merged.
					attack = (Packet) input.readMessage(Packet.parser, extensionRegistry);
					break;
				case 26:
					bitField0 |= 4;
					defend = (Packet) input.readMessage(Packet.parser, extensionRegistry);
					break;
				case 32:
					bitField0 |= 8;
					winCountryId = input.readUInt32();
					break;
				default:
					// Unrecognised fields are kept so that writeTo can send them back; an
					// end-group tag stops the loop.
					done = !parseUnknownField(input, unknown, extensionRegistry, tag);
				}
			}
		} catch (InvalidProtocolBufferException e) {
			throw e.setUnfinishedMessage(this);
		} catch (IOException e) {
			throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
		} finally {
			// Kept in finally, so the unknown fields read before an error stay with the unfinished
			// message.
			unknownFields = unknown.build();
		}
	}

	public long getStartTime() {
		return startTime;
	}

	public Packet getAttack() {
		return attack;
	}

	public Packet getDefend() {
		return defend;
	}

	public int getWinCountryId() {
		return winCountryId;
	}

	public CountryWarHistory getDefaultInstanceForType() {
		return defaultInstance;
	}

	/**
	 * Replies are only parsed, so they have no builder.
	 */
	public Message.Builder newBuilderForType() {
		// Any code path that asks this type for a builder, including toBuilder, ends in this
		// exception.
		throw new UnsupportedOperationException();
	}

	public Message.Builder toBuilder() {
		throw new UnsupportedOperationException();
	}

	protected Message.Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
		throw new UnsupportedOperationException();
	}

	public Parser<CountryWarHistory> getParserForType() {
		return PARSER;
	}

	public final UnknownFieldSet getUnknownFields() {
		return unknownFields;
	}

	public final boolean isInitialized() {
		return true;
	}

	public void writeTo(CodedOutputStream output) throws IOException {
		// Field numbers match the parse tags above, with fields in number order and unknown fields
		// written last.
		if ((bitField0 & 1) != 0) output.writeUInt64(1, startTime);
		if ((bitField0 & 2) != 0) output.writeMessage(2, attack);
		if ((bitField0 & 4) != 0) output.writeMessage(3, defend);
		if ((bitField0 & 8) != 0) output.writeUInt32(4, winCountryId);
		unknownFields.writeTo(output);
	}

	public int getSerializedSize() {
		int size = unknownFields.getSerializedSize();
		// Must add the same fields, under the same bits, that writeTo writes, or the computed size
		// will not match the bytes written.
		if ((bitField0 & 1) != 0) size += CodedOutputStream.computeUInt64Size(1, startTime);
		if ((bitField0 & 2) != 0) size += CodedOutputStream.computeMessageSize(2, attack);
		if ((bitField0 & 4) != 0) size += CodedOutputStream.computeMessageSize(3, defend);
		if ((bitField0 & 8) != 0) size += CodedOutputStream.computeUInt32Size(4, winCountryId);
		return size;
	}

	protected FieldAccessorTable internalGetFieldAccessorTable() {
		return YlappProto.countryWarHistoryFieldAccessorTable;
	}
}
