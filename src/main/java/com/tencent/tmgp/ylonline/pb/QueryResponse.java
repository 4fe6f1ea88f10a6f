/*
 * Read-only protobuf message built from bytes. The stream constructor fills header (field 1),
 * three int32 counters (fields 2 to 4) and a repeated list of SignInDayInfo (field 5), setting a
 * presence bit for each singular field, and the getters expose them. Writing and sizing walk the
 * same fields in field order: singular fields only when their bit is set, every list entry, then
 * the unknown fields. Every builder method throws, so a QueryResponse comes only from PARSER or
 * the default instance.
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
 * The sign-in info reply (SignupInfoRsp): the signs so far (count), the signs still open (enable_count), the
 * days of the month (month_count) and the award of each day.
 */
public final class QueryResponse extends GeneratedMessage {
	public static final Parser<QueryResponse> PARSER = new AbstractParser<QueryResponse>() {
		public QueryResponse parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return new QueryResponse(input, extensionRegistry);
		}
	};
	/**
	 * All bits are clear and the list is empty, so the default instance writes zero bytes.
	 */
	private static final QueryResponse defaultInstance = new QueryResponse();
	private UnknownFieldSet unknownFields = UnknownFieldSet.getDefaultInstance();
	int bitField0;
	DeviceInfo header = DeviceInfo.getDefaultInstance();
	int count;
	int enableCount;
	int monthCount;
	List<SignInDayInfo> days = new ArrayList<SignInDayInfo>();

	private QueryResponse() {
	}

	private QueryResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
		UnknownFieldSet.Builder unknown = UnknownFieldSet.newBuilder();
		try {
			boolean done = false;
			while (!done) {
				int tag = input.readTag();
				switch (tag) {
				case 0:
					done = true;
					break;
				// Tag 10 is field 1, length-delimited; a later occurrence replaces the earlier
				// header instead of merging with it.
				case 10:
					bitField0 |= 1;
					header = (DeviceInfo) input.readMessage(DeviceInfo.parser, extensionRegistry);
					break;
				// Tags 16, 24 and 32 are fields 2, 3 and 4 as varints ((n << 3) | 0); readInt32
				// accepts negative values, which take ten bytes on the wire.
				case 16:
					bitField0 |= 2;
					count = input.readInt32();
					break;
				case 24:
					bitField0 |= 4;
					enableCount = input.readInt32();
					break;
				case 32:
					bitField0 |= 8;
					monthCount = input.readInt32();
					break;
				// Tag 42 is (5 << 3) | 2; each occurrence adds one entry, so 3 occurrences give a
				// list of 3 in wire order.
				case 42:
					days.add((SignInDayInfo) input.readMessage(SignInDayInfo.PARSER, extensionRegistry));
					break;
				default:
					done = !parseUnknownField(input, unknown, extensionRegistry, tag);
				}
			}
		} catch (InvalidProtocolBufferException e) {
			throw e.setUnfinishedMessage(this);
		} catch (IOException e) {
			throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
		} finally {
			// Runs even when parsing throws, so the unfinished message attached to the exception
			// has its unknown fields.
			unknownFields = unknown.build();
		}
	}

	public static QueryResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data);
	}

	public DeviceInfo getHeader() {
		return header;
	}

	/**
	 * Returns count, field 2.
	 */
	public int getTotalNum() {
		return count;
	}

	/**
	 * Returns enableCount, field 3.
	 */
	public int getSignDays() {
		return enableCount;
	}

	/**
	 * Returns monthCount, field 4.
	 */
	public int getMonthDays() {
		return monthCount;
	}

	/**
	 * Returns the list the parser filled, in wire order.
	 */
	public List<SignInDayInfo> getSignDayList() {
		return days;
	}

	public QueryResponse getDefaultInstanceForType() {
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

	public Parser<QueryResponse> getParserForType() {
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
		if ((bitField0 & 2) != 0) output.writeInt32(2, count);
		if ((bitField0 & 4) != 0) output.writeInt32(3, enableCount);
		if ((bitField0 & 8) != 0) output.writeInt32(4, monthCount);
		// Every entry is written with field number 5, in list order, regardless of bitField0.
		for (SignInDayInfo item : days) output.writeMessage(5, item);
		unknownFields.writeTo(output);
	}

	/**
	 * Recomputed on every call, with no cached value; for example, count = 5 with bit 2 set adds
	 * computeInt32Size(2, 5) = 2 bytes, one for the tag and one for the value.
	 */
	public int getSerializedSize() {
		int size = unknownFields.getSerializedSize();
		if ((bitField0 & 1) != 0) size += CodedOutputStream.computeMessageSize(1, header);
		if ((bitField0 & 2) != 0) size += CodedOutputStream.computeInt32Size(2, count);
		if ((bitField0 & 4) != 0) size += CodedOutputStream.computeInt32Size(3, enableCount);
		if ((bitField0 & 8) != 0) size += CodedOutputStream.computeInt32Size(4, monthCount);
		for (SignInDayInfo item : days) size += CodedOutputStream.computeMessageSize(5, item);
		return size;
	}

	protected FieldAccessorTable internalGetFieldAccessorTable() {
		return YlappProto.signupInfoRspFieldAccessorTable;
	}
}
