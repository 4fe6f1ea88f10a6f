/*
 * Immutable protobuf message for a login request: optional device info, timestamp, payload bytes,
 * retry count and signature, plus a repeated list of records. Instances come from a builder, from
 * the static parser, or as the shared default instance. bitField0 records which optional fields
 * are present, and writeTo and getSerializedSize emit only those, then every item, then any
 * unknown fields kept from parsing. Parsing reads tag by tag until end of input and collects
 * unrecognized fields so they survive a round trip.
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
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LoginRequest extends
		GeneratedMessage implements LoginRequestOrBuilder {
	// Use LoginRequest.newBuilder() to construct.
	LoginRequest(GeneratedMessage.Builder builder) {
		super(builder);
		this.unknownFields = builder.getUnknownFields();
	}

	/**
	 * Used only for the default instance: field values are left unset here and are filled by
	 * initFields in the static block.
	 */
	private LoginRequest(boolean noInit) {
		this.unknownFields = UnknownFieldSet.getDefaultInstance();
	}

	private static final LoginRequest defaultInstance;

	public static LoginRequest getDefaultInstance() {
		return defaultInstance;
	}

	public LoginRequest getDefaultInstanceForType() {
		return defaultInstance;
	}

	protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
		return YlappProto.getFactionInfoRspFieldAccessorTable.ensureFieldAccessorsInitialized(
				LoginRequest.class, LoginRequestBuilder.class);
	}

	/**
	 * Shared parser; parsePartialFrom hands the stream to the parsing constructor, so both this
	 * parser and the static parseFrom use that tag loop.
	 */
	public static Parser<LoginRequest> parser = new AbstractParser<LoginRequest>() {
		public LoginRequest parsePartialFrom(CodedInputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return new LoginRequest(input, extensionRegistry);
		}
	};

	@Override
	public Parser<LoginRequest> getParserForType() {
		return parser;
	}

	/**
	 * Presence bits: 0x1 deviceInfo, 0x2 timestamp, 0x4 payload, 0x8 retryCount, 0x10 signature.
	 * items has no bit, because an empty list means absent.
	 */
	int bitField0;
	// optional DeviceInfo deviceInfo = 1;
	DeviceInfo deviceInfo;

	/**
	 * Reports whether deviceInfo is present (bit 0x1).
	 */
	public boolean hasHeader() {
		return ((bitField0 & 0x00000001) == 0x00000001);
	}

	/**
	 * After initFields or parsing, an absent field reads as the default DeviceInfo rather than
	 * null, so use hasHeader to tell the two cases apart.
	 */
	public DeviceInfo getHeader() {
		return deviceInfo;
	}

	// optional uint64 timestamp = 2;
	long timestamp;

	public boolean hasTimestamp() {
		return ((bitField0 & 0x00000002) == 0x00000002);
	}

	public long getTimestamp() {
		return timestamp;
	}

	// optional bytes payload = 3;
	ByteString payload;

	public boolean hasPayload() {
		return ((bitField0 & 0x00000004) == 0x00000004);
	}

	public ByteString getPayload() {
		return payload;
	}

	// optional int32 retryCount = 4;
	int retryCount;

	public boolean hasRetryCount() {
		return ((bitField0 & 0x00000008) == 0x00000008);
	}

	public int getRetryCount() {
		return retryCount;
	}

	// optional bytes signature = 5;
	ByteString signature;

	public boolean hasSignature() {
		return ((bitField0 & 0x00000010) == 0x00000010);
	}

	public ByteString getSignature() {
		return signature;
	}

	// repeated Record items = 6;
	List<Record> items;

	/**
	 * After parsing, this is either the shared empty list or an unmodifiable wrapper, so callers
	 * cannot add to it.
	 */
	public List<Record> getItemsList() {
		return items;
	}

	public int getItemsCount() {
		return items.size();
	}

	/**
	 * Sets every field to its protobuf default but leaves bitField0 alone, so all has-methods stay
	 * false until a field is read.
	 */
	private void initFields() {
		deviceInfo = DeviceInfo.getDefaultInstance();
		timestamp = 0L;
		payload = ByteString.EMPTY;
		retryCount = 0;
		signature = ByteString.EMPTY;
		items = Collections.emptyList();
	}

	/**
	 * -1 means not yet computed, 1 means true and 0 means false.
	 */
	private byte memoizedIsInitialized = -1;

	public final boolean isInitialized() {
		byte isInitialized = memoizedIsInitialized;
		if (isInitialized == 1)
			return true;
		if (isInitialized == 0)
			return false;

		// No required fields are checked, so the first call caches 1.
		memoizedIsInitialized = 1;
		return true;
	}

	public void writeTo(CodedOutputStream output) throws IOException {
		// Fills memoizedSerializedSize before any bytes are written, so the size walk happens only
		// once per message.
		getSerializedSize();
		if (((bitField0 & 0x00000001) == 0x00000001)) {
			output.writeMessage(1, deviceInfo);
		}
		if (((bitField0 & 0x00000002) == 0x00000002)) {
			output.writeUInt64(2, timestamp);
		}
		if (((bitField0 & 0x00000004) == 0x00000004)) {
			output.writeBytes(3, payload);
		}
		if (((bitField0 & 0x00000008) == 0x00000008)) {
			output.writeInt32(4, retryCount);
		}
		if (((bitField0 & 0x00000010) == 0x00000010)) {
			output.writeBytes(5, signature);
		}
		// Each record is written as its own length-delimited field 6 entry, in list order.
		for (int i = 0; i < items.size(); i++) {
			output.writeMessage(6, items.get(i));
		}
		// Unknown fields are appended last, so fields this class does not define are kept when the
		// message is serialized again.
		getUnknownFields().writeTo(output);
	}

	private int memoizedSerializedSize = -1;

	/**
	 * Sums the tag and value sizes of present fields. For example, with only timestamp 5 set, that
	 * is 1 tag byte plus 1 varint byte, giving 2, plus the unknown fields.
	 */
	public int getSerializedSize() {
		int size = memoizedSerializedSize;
		if (size != -1)
			return size;

		size = 0;
		if (((bitField0 & 0x00000001) == 0x00000001)) {
			size += CodedOutputStream.computeMessageSize(1, deviceInfo);
		}
		if (((bitField0 & 0x00000002) == 0x00000002)) {
			size += CodedOutputStream.computeUInt64Size(2, timestamp);
		}
		if (((bitField0 & 0x00000004) == 0x00000004)) {
			size += CodedOutputStream.computeBytesSize(3, payload);
		}
		if (((bitField0 & 0x00000008) == 0x00000008)) {
			size += CodedOutputStream.computeInt32Size(4, retryCount);
		}
		if (((bitField0 & 0x00000010) == 0x00000010)) {
			size += CodedOutputStream.computeBytesSize(5, signature);
		}
		for (int i = 0; i < items.size(); i++) {
			size += CodedOutputStream.computeMessageSize(6, items.get(i));
		}
		size += getUnknownFields().getSerializedSize();
		// Caching holds because no field changes after construction.
		memoizedSerializedSize = size;
		return size;
	}

	protected Object writeReplace() throws ObjectStreamException {
		return super.writeReplace();
	}

	@Override
	protected Message.Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
		return newBuilderForParent(parent);
	}

	/**
	 * Parses a complete message from bytes; malformed input raises InvalidProtocolBufferException.
	 */
	public static LoginRequest parseFrom(byte[] data)
			throws InvalidProtocolBufferException {
		return parser.parseFrom(data);
	}

	public static LoginRequestBuilder newBuilder() {
		return LoginRequestBuilder.create();
	}

	public LoginRequestBuilder newBuilderForType() {
		return newBuilder();
	}

	public static LoginRequestBuilder newBuilderFrom(LoginRequest prototype) {
		return newBuilder().mergeFrom(prototype);
	}

	public LoginRequestBuilder toBuilder() {
		return newBuilderFrom(this);
	}

	protected LoginRequestBuilder newBuilderForParent(GeneratedMessage.BuilderParent parent) {
		LoginRequestBuilder builder = new LoginRequestBuilder(parent);
		return builder;
	}

	static {
		// Built with the no-init constructor and then given defaults. With no presence bits and no
		// items, it serializes to zero bytes.
		defaultInstance = new LoginRequest(true);
		defaultInstance.initFields();
	}

	/**
	 * Each tag is the field number shifted left by 3, OR-ed with the wire type. For example, 26 is
	 * 3<<3 | 2, the length-delimited payload, and readTag returns 0 at end of input.
	 */
	private LoginRequest(CodedInputStream input,
			ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		// Defaults are set first, so fields missing from the input read as their protobuf
		// defaults.
		initFields();
		// Tracks whether items has been replaced by a fresh mutable list during this parse.
		int mutable_bitField0_ = 0;
		UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
		try {
			boolean done = false;
			while (!done) {
				int tag = input.readTag();
				switch (tag) {
				case 0:
					done = true;
					break;
				default: {
					// Unrecognized tags are saved into unknownFields; a false return, from an
					// end-group tag, stops the loop.
					if (!parseUnknownField(input, unknownFields,
							extensionRegistry, tag)) {
						done = true;
					}
					break;
				}
				case 10: {
					DeviceInfoBuilder subBuilder = null;
					// A repeated field 1 is merged into the earlier DeviceInfo instead of
					// replacing it, as protobuf does for embedded messages.
					if (((bitField0 & 0x00000001) == 0x00000001)) {
						subBuilder = deviceInfo.toBuilder();
					}
					deviceInfo = (DeviceInfo) input.readMessage(
							DeviceInfo.parser,
							extensionRegistry);
					if (subBuilder != null) {
						subBuilder.mergeFrom(deviceInfo);
						deviceInfo = subBuilder.buildPartial();
					}
					bitField0 |= 0x00000001;
					break;
				}
				case 16: {
					bitField0 |= 0x00000002;
					timestamp = input.readUInt64();
					break;
				}
				case 26: {
					bitField0 |= 0x00000004;
					payload = input.readBytes();
					break;
				}
				case 32: {
					bitField0 |= 0x00000008;
					retryCount = input.readInt32();
					break;
				}
				case 42: {
					bitField0 |= 0x00000010;
					signature = input.readBytes();
					break;
				}
				case 50: {
					// The first item swaps the shared immutable empty list for an ArrayList; later
					// items are appended to that list.
					if (!((mutable_bitField0_ & 0x00000020) == 0x00000020)) {
						items = new ArrayList<Record>();
						mutable_bitField0_ |= 0x00000020;
					}
					items.add((Record) input.readMessage(Record.parser,
							extensionRegistry));
					break;
				}
				}
			}
		} catch (InvalidProtocolBufferException e) {
			// Attaches the partly built message so callers can see what was read before the
			// failure.
			throw e.setUnfinishedMessage(this);
		} catch (java.io.IOException e) {
			// Other I/O errors are rewrapped as protocol errors with the same message.
			throw new InvalidProtocolBufferException(e.getMessage())
					.setUnfinishedMessage(this);
		} finally {
			// Runs on success and on failure: it freezes items only if a new list was made, then
			// installs the collected unknown fields.
			if (((mutable_bitField0_ & 0x00000020) == 0x00000020)) {
				items = Collections.unmodifiableList(items);
			}
			this.unknownFields = unknownFields.build();
			makeExtensionsImmutable();
		}
	}

	private final UnknownFieldSet unknownFields;

	/**
	 * Holds fields this message does not define, kept from parsing or from the builder.
	 */
	public final UnknownFieldSet getUnknownFields() {
		return this.unknownFields;
	}

}
