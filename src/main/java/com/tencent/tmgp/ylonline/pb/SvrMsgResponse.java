/*
 * Immutable protobuf message with a nested DeviceInfo as field 1 and a repeated list of ReportData
 * records as field 2. parseFrom feeds raw bytes to parser, whose private constructor collects
 * records into a list that becomes unmodifiable when parsing ends. writeTo emits info only when
 * its presence bit is set, but always writes every record, each as its own length-delimited entry,
 * so an empty list writes nothing for field 2. Sizes are computed once and cached, because the
 * message does not change after construction.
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
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SvrMsgResponse extends GeneratedMessage implements
		SyncRecordListOrBuilder {
	SvrMsgResponse(GeneratedMessage.Builder<?> builder) {
		super(builder);
		unknownFields = builder.getUnknownFields();
	}

	private SvrMsgResponse(boolean noInit) {
		unknownFields = UnknownFieldSet.getDefaultInstance();
	}

	private static final SvrMsgResponse defaultInstance;
	DeviceInfo info;
	/**
	 * After parsing this is either the shared empty list or an unmodifiable ArrayList holding the
	 * records in wire order.
	 */
	List<ReportData> records;

	/**
	 * Counts the records; 0 when none were parsed.
	 */
	public int getMsgCount() {
		return records.size();

	}

	public static SvrMsgResponse getDefaultInstance() {
		return defaultInstance;
	}

	public static SvrMsgResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return parser.parseFrom(data);
	}

	public static SyncRecordListBuilder newBuilder() {
		return SyncRecordListBuilder.create();
	}

	public static SyncRecordListBuilder newBuilder(SvrMsgResponse type) {
		return newBuilder().mergeFrom(type);
	}

	public static Parser<SvrMsgResponse> parser = new AbstractParser<SvrMsgResponse>() {
		public SvrMsgResponse parsePartialFrom(CodedInputStream input,
				ExtensionRegistryLite extension)
				throws InvalidProtocolBufferException {
			return new SvrMsgResponse(input, extension);
		}
	};

	public Parser<SvrMsgResponse> getParserForType() {
		return parser;
	}

	/**
	 * Tracks presence of info only (bit 0x1); the repeated field needs no bit, since an empty list
	 * already means absent.
	 */
	int bitField;

	public final boolean isInitialized() {
		byte isInitialized = memoizedIsInitialized;
		if (isInitialized == 1)
			return true;
		if (isInitialized == 0)
			return false;

		memoizedIsInitialized = 1;
		return true;
	}

	public void writeTo(CodedOutputStream output) throws java.io.IOException {
		getSerializedSize();
		if (((bitField & 0x00000001) == 0x00000001)) {
			output.writeMessage(1, info);
		}
		// Records are not packed: each one repeats tag 18 with its own length prefix.
		for (int i = 0; i < records.size(); i++) {
			output.writeMessage(2, records.get(i));
		}
		getUnknownFields().writeTo(output);
	}

	private int memoizedSerializedSize = -1;

	public int getSerializedSize() {
		int size = memoizedSerializedSize;
		if (size != -1)
			return size;

		size = 0;
		if (((bitField & 0x00000001) == 0x00000001)) {
			size += CodedOutputStream.computeMessageSize(1, info);
		}
		for (int i = 0; i < records.size(); i++) {
			// Each record adds a tag byte, a length varint and its body; for example, a 20-byte
			// record costs 1 + 1 + 20 = 22 bytes.
			size += CodedOutputStream.computeMessageSize(2, records.get(i));
		}
		size += getUnknownFields().getSerializedSize();
		memoizedSerializedSize = size;
		return size;
	}

	private final UnknownFieldSet unknownFields;

	@Override
	public final UnknownFieldSet getUnknownFields() {
		return this.unknownFields;
	}

	@Override
	protected FieldAccessorTable internalGetFieldAccessorTable() {
		// Reflection accessors come from YlappProto's getSpeakHistoryRspFieldAccessorTable, bound
		// lazily to this class and SyncRecordListBuilder.
		return YlappProto.getSpeakHistoryRspFieldAccessorTable.ensureFieldAccessorsInitialized(
				SvrMsgResponse.class, SyncRecordListBuilder.class);
	}

	public DeviceInfo getInfo() {
		return info;
	}

	public List<ReportData> getMsgList() {
		// Returns the field itself rather than a copy; after parsing it rejects modification.
		return records;
	}

	public boolean hasInfo() {
		return ((bitField & 0x00000001) == 0x00000001);
	}

	public SvrMsgResponse getDefaultInstanceForType() {
		return defaultInstance;
	}

	public SyncRecordListBuilder newBuilderForType() {
		return newBuilder();
	}

	public SyncRecordListBuilder toBuilder() {
		return newBuilder(this);
	}

	/**
	 * Starts records as the shared immutable empty list, so a message with no records allocates
	 * nothing.
	 */
	private void initFields() {
		info = DeviceInfo.getDefaultInstance();
		records = Collections.emptyList();
	}

	static {
		defaultInstance = new SvrMsgResponse(true);
		defaultInstance.initFields();
	}

	private byte memoizedIsInitialized = -1;

	private SvrMsgResponse(CodedInputStream input, ExtensionRegistryLite extension)  throws InvalidProtocolBufferException {
		memoizedIsInitialized = -1;
		memoizedSerializedSize = -1;
		initFields();
		UnknownFieldSet.Builder unknownFieldBuilder = UnknownFieldSet
				.newBuilder();

		// Local bit 2 notes whether records was replaced with a growable list; it is separate from
		// bitField, which tracks only info.
		int mutable_bitField = 0;
		try {
			boolean done = false;
			while (!done) {
				// The tag is field number << 3 | wire type; 0 ends the input.
				int tag = input.readTag();
				switch (tag) {
				case 0:
					done = true;
					break;
				// Tag 10 is field 1, length-delimited; a repeated occurrence is merged into the
				// DeviceInfo already read.
				case 10: {
					DeviceInfoBuilder subBuilder = null;
					if ((bitField & 1) == 1) {
						subBuilder = info.toBuilder();
					}
					info = input.readMessage(DeviceInfo.parser, extension);
					if (subBuilder != null) {
						subBuilder.mergeFrom(info);
						info = subBuilder.buildPartial();
					}
					bitField |= 1;
					break;
				}
				// Tag 18 is field 2 << 3 | 2. The first occurrence swaps the shared empty list for
				// a new ArrayList, so the shared list is never added to.
				case 18: {
					if ((mutable_bitField & 2) != 2) {
						records = new ArrayList<ReportData>();
						mutable_bitField |= 2;
					}
					records.add((ReportData) input.readMessage(ReportData.PARSER, extension));
					break;
				}
				default:
					// Unknown tags are kept for re-serialization; a false return signals an
					// end-group tag and stops parsing.
					if (!parseUnknownField(input, unknownFieldBuilder,
							extension, tag)) {
						done = true;
					}
					break;
				}
			}
		} catch (InvalidProtocolBufferException e) { 
			// The partial message, with whatever records were read, travels with the exception.
			throw e.setUnfinishedMessage(this);
		} catch (IOException e) {
			throw new InvalidProtocolBufferException(e.getMessage())
					.setUnfinishedMessage(this);
		} finally {
			// Runs on failure too, so a partial message still gets a read-only list; when no
			// record arrived, records stays the empty list.
			if ((mutable_bitField & 2) == 2) {
				records = Collections.unmodifiableList(records);
			}
			unknownFields = unknownFieldBuilder.build();
			makeExtensionsImmutable();
		}
	}

	@Override
	protected Message.Builder newBuilderForType(BuilderParent parent) {
		return createBuilder(parent);
	}

	@Override
	protected Object writeReplace() throws ObjectStreamException {
		return super.writeReplace();
	}

	protected SyncRecordListBuilder createBuilder(BuilderParent parent) {
		return new SyncRecordListBuilder(parent);
	}
}
