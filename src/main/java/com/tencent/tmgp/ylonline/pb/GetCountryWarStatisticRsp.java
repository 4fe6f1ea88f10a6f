/*
 * Holds a parsed country war statistic reply: an optional DeviceInfo head in field 1 and a
 * repeated CountryWarStatistic list in field 2. PARSER builds it through the stream constructor,
 * which reads one tag at a time and keeps unknown tags aside. Serializing writes the head if bit 1
 * is set, each statistic in list order, then the unknown fields, and getSerializedSize adds up the
 * same parts. All builder methods throw, so an instance is either parsed or the empty default
 * instance.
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
 * The country war statistic reply: the head and the counts of each country.
 */
public final class GetCountryWarStatisticRsp extends GeneratedMessage {
	public static final Parser<GetCountryWarStatisticRsp> PARSER = new AbstractParser<GetCountryWarStatisticRsp>() {
		public GetCountryWarStatisticRsp parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return new GetCountryWarStatisticRsp(input, extensionRegistry);
		}
	};
	private static final GetCountryWarStatisticRsp defaultInstance = new GetCountryWarStatisticRsp();
	private UnknownFieldSet unknownFields = UnknownFieldSet.getDefaultInstance();
	/**
	 * Only bit 1 is used, and it marks the head as read; the list has no presence bit.
	 */
	int bitField0;
	DeviceInfo header = DeviceInfo.getDefaultInstance();
	List<CountryWarStatistic> statistics = new ArrayList<CountryWarStatistic>();

	private GetCountryWarStatisticRsp() {
	}

	/**
	 * Tags follow field number times 8 plus wire type, so 10 is field 1 and 18 is field 2, both
	 * length-delimited; readTag returns 0 when the input runs out.
	 */
	private GetCountryWarStatisticRsp(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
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
					// Appends one entry per field-2 occurrence, preserving wire order.
					statistics.add((CountryWarStatistic) input.readMessage(CountryWarStatistic.PARSER, extensionRegistry));
					break;
				default:
					// Unrecognised tags go into unknown, and a false result stops the loop.
					done = !parseUnknownField(input, unknown, extensionRegistry, tag);
				}
			}
		} catch (InvalidProtocolBufferException e) {
			// The half-read message rides on the exception, and the finally block still stores the
			// unknown fields collected so far.
			throw e.setUnfinishedMessage(this);
		} catch (IOException e) {
			throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
		} finally {
			unknownFields = unknown.build();
		}
	}

	public static GetCountryWarStatisticRsp parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data);
	}

	public DeviceInfo getHeader() {
		return header;
	}

	/**
	 * Returns the list the parser filled, not a copy.
	 */
	public List<CountryWarStatistic> getStatisticsList() {
		return statistics;
	}

	public GetCountryWarStatisticRsp getDefaultInstanceForType() {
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

	public Parser<GetCountryWarStatisticRsp> getParserForType() {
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
		for (CountryWarStatistic item : statistics) output.writeMessage(2, item);
		unknownFields.writeTo(output);
	}

	/**
	 * Sums the same parts writeTo emits; computeMessageSize counts tag, length prefix and body, so
	 * the two methods must change together.
	 */
	public int getSerializedSize() {
		int size = unknownFields.getSerializedSize();
		if ((bitField0 & 1) != 0) size += CodedOutputStream.computeMessageSize(1, header);
		for (CountryWarStatistic item : statistics) size += CodedOutputStream.computeMessageSize(2, item);
		return size;
	}

	protected FieldAccessorTable internalGetFieldAccessorTable() {
		return YlappProto.getCountryWarStatisticRspFieldAccessorTable;
	}
}
