/*
 * Decodes one protobuf record of five unsigned 32-bit counters and can write it back out. PARSER
 * hands each stream to the private parsing constructor, which sets a bit in bitField0 for every
 * field it meets. writeTo and getSerializedSize then emit or size only the fields whose bits are
 * set, followed by any unknown fields kept from the input. Instances are never built by hand: the
 * builder methods throw, and the no-arg constructor only serves the shared empty default instance.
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
 * The country war counts of one country (CountryWarStatistic).
 */
public final class CountryWarStatistic extends GeneratedMessage {
	/**
	 * AbstractParser's parseFrom variants call parsePartialFrom and then isInitialized; since
	 * isInitialized always returns true here, only malformed bytes make parsing fail.
	 */
	public static final Parser<CountryWarStatistic> PARSER = new AbstractParser<CountryWarStatistic>() {
		public CountryWarStatistic parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return new CountryWarStatistic(input, extensionRegistry);
		}
	};
	private static final CountryWarStatistic defaultInstance = new CountryWarStatistic();
	private UnknownFieldSet unknownFields = UnknownFieldSet.getDefaultInstance();
	/**
	 * Presence bits are 1 countryId, 2 winNum, 4 loseNum, 8 attackCityWinNum and 16
	 * cityBeCapturedNum. A 0 read from the wire still sets its bit and is written again, while an
	 * absent field stays unset and its getter reads 0.
	 */
	int bitField0;
	int countryId;
	int winNum;
	int loseNum;
	int attackCityWinNum;
	int cityBeCapturedNum;

	private CountryWarStatistic() {
	}

	private CountryWarStatistic(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
		UnknownFieldSet.Builder unknown = UnknownFieldSet.newBuilder();
		try {
			boolean done = false;
			while (!done) {
				int tag = input.readTag();
				// Each tag is the field number times eight plus the wire type, so 8, 16, 24, 32
				// and 40 are varint fields 1 to 5; a field that repeats keeps its last value.
				switch (tag) {
				case 0:
					done = true;
					break;
				case 8:
					bitField0 |= 1;
					// readUInt32 returns a Java int, so a count above 2147483647 comes back
					// negative from the getter.
					countryId = input.readUInt32();
					break;
				case 16:
					bitField0 |= 2;
					winNum = input.readUInt32();
					break;
				case 24:
					bitField0 |= 4;
					loseNum = input.readUInt32();
					break;
				case 32:
					bitField0 |= 8;
					attackCityWinNum = input.readUInt32();
					break;
				case 40:
					bitField0 |= 16;
					cityBeCapturedNum = input.readUInt32();
					break;
				default:
					// parseUnknownField stores unrecognised fields in unknown and returns false on
					// an end-group tag, which ends the loop just as tag 0 does at end of input.
					done = !parseUnknownField(input, unknown, extensionRegistry, tag);
				}
			}
		} catch (InvalidProtocolBufferException e) {
			throw e.setUnfinishedMessage(this);
		} catch (IOException e) {
			throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
		} finally {
			// Runs even when parsing fails, so the partial message attached to the exception also
			// carries the unknown fields read so far.
			unknownFields = unknown.build();
		}
	}

	public int getCountryId() {
		return countryId;
	}

	public int getWinNum() {
		return winNum;
	}

	public int getLoseNum() {
		return loseNum;
	}

	public int getAttackCityWinNum() {
		return attackCityWinNum;
	}

	public int getCityBeCapturedNum() {
		return cityBeCapturedNum;
	}

	public CountryWarStatistic getDefaultInstanceForType() {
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

	public Parser<CountryWarStatistic> getParserForType() {
		return PARSER;
	}

	public final UnknownFieldSet getUnknownFields() {
		return unknownFields;
	}

	public final boolean isInitialized() {
		return true;
	}

	public void writeTo(CodedOutputStream output) throws IOException {
		if ((bitField0 & 1) != 0) output.writeUInt32(1, countryId);
		if ((bitField0 & 2) != 0) output.writeUInt32(2, winNum);
		if ((bitField0 & 4) != 0) output.writeUInt32(3, loseNum);
		if ((bitField0 & 8) != 0) output.writeUInt32(4, attackCityWinNum);
		if ((bitField0 & 16) != 0) output.writeUInt32(5, cityBeCapturedNum);
		unknownFields.writeTo(output);
	}

	/**
	 * Recomputed on every call. For example, with only countryId = 3 set and no unknown fields the
	 * size is 2: one byte for tag 8 and one for the value.
	 */
	public int getSerializedSize() {
		int size = unknownFields.getSerializedSize();
		if ((bitField0 & 1) != 0) size += CodedOutputStream.computeUInt32Size(1, countryId);
		if ((bitField0 & 2) != 0) size += CodedOutputStream.computeUInt32Size(2, winNum);
		if ((bitField0 & 4) != 0) size += CodedOutputStream.computeUInt32Size(3, loseNum);
		if ((bitField0 & 8) != 0) size += CodedOutputStream.computeUInt32Size(4, attackCityWinNum);
		if ((bitField0 & 16) != 0) size += CodedOutputStream.computeUInt32Size(5, cityBeCapturedNum);
		return size;
	}

	protected FieldAccessorTable internalGetFieldAccessorTable() {
		return YlappProto.countryWarStatisticFieldAccessorTable;
	}
}
