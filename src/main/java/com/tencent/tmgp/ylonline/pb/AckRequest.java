/*
 * Immutable protobuf message carrying a nested Header as field 1, a signed 32-bit count as field 2
 * and an unsigned 64-bit timestamp as field 3. An instance comes either from the static parser,
 * whose private constructor decodes the wire format tag by tag, or from an AckRequestBuilder.
 * After construction the fields do not change, which is what lets the serialized size and the
 * initialization answer be cached. bitField records which fields were present, and writeTo and
 * getSerializedSize emit only those fields, followed by any unknown fields kept from parsing.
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

import java.io.ObjectStreamException;

public final class AckRequest extends GeneratedMessage implements
		ReportInfoOrBuilder {
	// Use AckRequest.newBuilder() to construct.
	AckRequest(GeneratedMessage.Builder<?> with) {
		super(with);
		this.unknownFields = with.getUnknownFields();
	}

	/**
	 * Called only by the static block to make the default instance; the flag is ignored and no
	 * input is read.
	 */
	private AckRequest(boolean noInit) {
		this.unknownFields = UnknownFieldSet.getDefaultInstance();
	}

	private static final AckRequest defaultInstance;
	Header info;
	/**
	 * Encoded as int32, so a negative count is sign-extended and always takes 10 bytes on the
	 * wire.
	 */
	int count;
	/**
	 * Read as an unsigned 64-bit varint into a signed long, so wire values above Long.MAX_VALUE
	 * appear negative here.
	 */
	long timestamp;

	public int getCount() {
		return this.count;
	}

	public long getTimestamp() {
		return this.timestamp;
	}

	public static AckRequest getDefaultInstance() {
		return defaultInstance;
	}

	public static AckRequestBuilder newBuilder() {
		return AckRequestBuilder.create();
	}

	public static AckRequestBuilder newBuilder(AckRequest type) {
		return newBuilder().mergeFrom(type);
	}

	public static Parser<AckRequest> parser = new AbstractParser<AckRequest>() {
		public AckRequest parsePartialFrom(CodedInputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return new AckRequest(input, extensionRegistry);
		}
	};

	@Override
	public Parser<AckRequest> getParserForType() {
		return parser;
	}

	/**
	 * Presence bits: 0x1 for info, 0x2 for count, 0x4 for timestamp. A field whose bit is clear is
	 * neither written nor counted in the size, whatever value it holds.
	 */
	int bitField;

	/**
	 * Returns the cached answer once there is one; otherwise it checks no fields, caches 1 and
	 * reports true.
	 */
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
		// Computes and caches the sizes first, so the length prefix written for the nested Header
		// reuses a memoized size instead of recomputing it mid-write.
		getSerializedSize();
		if (((bitField & 0x00000001) == 0x00000001)) {
			output.writeMessage(1, info);
		}
		if (((bitField & 0x00000002) == 0x00000002)) {
			output.writeInt32(2, count);
		}
		if (((bitField & 0x00000004) == 0x00000004)) {
			output.writeUInt64(3, timestamp);
		}
		getUnknownFields().writeTo(output);
	}

	/**
	 * -1 means not yet computed; caching holds because the message is not modified after
	 * construction.
	 */
	private int memoizedSerializedSize = -1;

	public int getSerializedSize() {
		int size = memoizedSerializedSize;
		if (size != -1)
			return size;

		size = 0;
		if (((bitField & 0x00000001) == 0x00000001)) {
			size += CodedOutputStream.computeMessageSize(1, info);
		}
		if (((bitField & 0x00000002) == 0x00000002)) {
			size += CodedOutputStream.computeInt32Size(2, count);
		}
		if (((bitField & 0x00000004) == 0x00000004)) {
			size += CodedOutputStream.computeUInt64Size(3, timestamp);
		}
		size += getUnknownFields().getSerializedSize();
		memoizedSerializedSize = size;
		return size;
	}

	private final UnknownFieldSet unknownFields;

	@Override
	public final UnknownFieldSet getUnknownFields() {
		return unknownFields;
	}

	@Override
	protected FieldAccessorTable internalGetFieldAccessorTable() {
		// Reflection accessors come from the YlappProto table named
		// getSpeakHistoryReqFieldAccessorTable, bound lazily to this class and its builder.
		return YlappProto.getSpeakHistoryReqFieldAccessorTable.ensureFieldAccessorsInitialized(
				AckRequest.class, AckRequestBuilder.class);
	}

	public Header getInfo() {
		return info;
	}

	public boolean hasInfo() {
		return ((bitField & 0x00000001) == 0x00000001);
	}

	public AckRequest getDefaultInstanceForType() {
		return defaultInstance;
	}

	public AckRequestBuilder newBuilderForType() {
		return newBuilder();
	}

	public boolean hasCount() {
		return ((bitField & 0x00000002) == 0x00000002);
	}

	public AckRequestBuilder toBuilder() {
		return newBuilder(this);
	}

	public boolean hasTimestamp() {
		return ((bitField & 0x00000004) == 0x00000004);
	}

	/**
	 * Sets the proto defaults before parsing, so absent fields read as the Header default, 0 and
	 * 0L.
	 */
	private void initFields() {
		info = Header.getDefaultInstance();
		count = 0;
		timestamp = 0L;
	}

	static {
		// The default instance gets default values with every presence bit clear.
		defaultInstance = new AckRequest(true);
		defaultInstance.initFields();
	}

	private byte memoizedIsInitialized = -1;

	private AckRequest(CodedInputStream input, ExtensionRegistryLite extension)
			throws InvalidProtocolBufferException {
		initFields();
		com.google.protobuf.UnknownFieldSet.Builder unknownFieldBuilder = com.google.protobuf.UnknownFieldSet
				.newBuilder();
		try {
			boolean done = false;
			while (!done) {
				// A tag is the field number shifted left by 3 plus the wire type; 0 means the
				// input has ended.
				int tag = input.readTag();
				switch (tag) {
				case 0: {
					done = true;
					break;
				}
				// Unrecognized tags are stored in unknownFieldBuilder; parseUnknownField returns
				// false on an end-group tag, which ends this message.
				default: {
					if (!parseUnknownField(input, unknownFieldBuilder,
							extension, tag)) {
						done = true;
					}
					break;
				}
				// Tag 10 is field 1 << 3 | 2 (length-delimited). If info was already seen, the new
				// occurrence is merged into the earlier one rather than replacing it.
				case 10: {
					HeaderBuilder subBuilder = null;
					if (((bitField & 0x00000001) == 0x00000001)) {
						subBuilder = info.toBuilder();
					}
					info = input.readMessage(Header.parser, extension);
					if (subBuilder != null) {
						subBuilder.mergeFrom(info);
						info = subBuilder.buildPartial();
					}
					bitField |= 0x00000001;
					break;
				}
				// Tag 16 is field 2 with varint wire type 0; a later occurrence overwrites an
				// earlier one.
				case 16: {
					bitField |= 0x00000002;
					count = input.readInt32();
					break;
				}
				// Tag 24 is field 3, varint.
				case 24: {
					bitField |= 0x00000004;
					timestamp = input.readUInt64();
					break;
				}
				}
			}
		} catch (com.google.protobuf.InvalidProtocolBufferException e) {
			// The partly filled message travels with the exception, so callers can see what was
			// read before the failure.
			throw e.setUnfinishedMessage(this);
		} catch (java.io.IOException e) {
			throw new com.google.protobuf.InvalidProtocolBufferException(
					e.getMessage()).setUnfinishedMessage(this);
		} finally {
			// Runs on failure as well, so the unfinished message attached to the exception still
			// has its unknown fields set.
			this.unknownFields = unknownFieldBuilder.build();
			makeExtensionsImmutable();
		}
	}

	@Override
	protected Message.Builder newBuilderForType(
			com.google.protobuf.GeneratedMessage.BuilderParent parent) {
		return createBuilder(parent);
	}

	@Override
	protected Object writeReplace() throws ObjectStreamException {
		return super.writeReplace();
	}

	protected AckRequestBuilder createBuilder(
			com.google.protobuf.GeneratedMessage.BuilderParent parent) {
		return new AckRequestBuilder(parent);
	}
}
