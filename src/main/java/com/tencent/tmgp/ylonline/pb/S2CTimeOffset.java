/*
 * Immutable protobuf message holding a nested DeviceInfo as field 1 and an unsigned 32-bit value
 * as field 2, which getTimeOffset returns as a non-negative long. Callers get one from raw bytes
 * with parseFrom, which runs the private streaming constructor through parser, or from a
 * WrappedResultBuilder. bitField records which fields were present; writeTo and getSerializedSize
 * emit only those fields, then the unknown fields kept from parsing. The size is computed once and
 * cached, since the message does not change after construction.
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

public final class S2CTimeOffset extends GeneratedMessage implements WrappedResultOrBuilder{
	S2CTimeOffset(GeneratedMessage.Builder<?> builder) {
		super(builder);
		// Keeps the builder's unknown fields so writeTo can emit them again.
		this.unknownFields = builder.getUnknownFields();
	}

	private S2CTimeOffset(boolean noInit){
		this.unknownFields = UnknownFieldSet.getDefaultInstance();
	}
	private static final S2CTimeOffset defaultInstance;
	DeviceInfo info;
	/**
	 * Unsigned on the wire but held in an int, so 4294967295 is held as -1.
	 */
	int count;
	/**
	 * The server's time in seconds, as the unsigned value, so that callers compute in long.
	 */
	public long getTimeOffset() {
		// Masking widens the int without sign extension: 3000000000 read from the wire is stored
		// as -1294967296, and -1294967296 & 0xFFFFFFFFL gives back 3000000000.
		return count & 0xFFFFFFFFL;
	}

	public static S2CTimeOffset getDefaultInstance() {
		return defaultInstance;
	}

	public static S2CTimeOffset parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return parser.parseFrom(data);
	}

	public static WrappedResultBuilder newBuilder() {
		return WrappedResultBuilder.create();
	}

	public static WrappedResultBuilder newBuilder(S2CTimeOffset type) {
		return newBuilder().mergeFrom(type);
	}

	public static Parser<S2CTimeOffset> parser = new AbstractParser<S2CTimeOffset>() {
		public S2CTimeOffset parsePartialFrom(CodedInputStream input,
				ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
			return new S2CTimeOffset(input, registry);
		}
	};
	

	public Parser<S2CTimeOffset> getParserForType() {
		return parser;
	}

	/**
	 * Presence bits: 0x1 for info, 0x2 for count; a clear bit keeps that field out of the output
	 * and the size.
	 */
	int bitField;

	/**
	 * Returns a cached 1 or 0 when present; otherwise it checks no fields, caches 1 and returns
	 * true.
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
		// Fills the size caches first so the nested DeviceInfo's length prefix reuses a memoized
		// size.
		getSerializedSize();
		if (((bitField & 0x00000001) == 0x00000001)) {
			output.writeMessage(1, info);
		}
		if (((bitField & 0x00000002) == 0x00000002)) {
			// writeUInt32 encodes the int's bit pattern as unsigned, so a stored -1 goes out as
			// 4294967295 in 5 bytes.
			output.writeUInt32(2, count);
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
		if (((bitField & 0x00000002) == 0x00000002)) {
			size += CodedOutputStream.computeUInt32Size(2, count);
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
		// Reflection accessors come from YlappProto's heartBeatRspFieldAccessorTable, bound lazily
		// to this class and WrappedResultBuilder.
		return YlappProto.heartBeatRspFieldAccessorTable.ensureFieldAccessorsInitialized(
				S2CTimeOffset.class, WrappedResultBuilder.class);
	}

	/**
	 * Field 1 is exposed under the name header; when absent it returns the DeviceInfo default set
	 * by initFields, so use hasHeader to tell the two apart.
	 */
	public DeviceInfo getHeader() {
		return info;
	}

	public boolean hasHeader() {
		return ((bitField & 0x00000001) == 0x00000001);
	}

	public S2CTimeOffset getDefaultInstanceForType() {
		return defaultInstance;
	}

	public WrappedResultBuilder newBuilderForType() {
		return newBuilder();
	}

	public boolean hasCount() {
		return ((bitField & 0x00000002) == 0x00000002);
	}

	public WrappedResultBuilder toBuilder() {
		return newBuilder(this);
	}

	/**
	 * Defaults are set before parsing, so a message with no field 2 reads a time offset of 0.
	 */
	private void initFields() {
		info = DeviceInfo.getDefaultInstance();
		count = 0;
	}

	static {
		// The default instance has default values and no presence bits.
		defaultInstance = new S2CTimeOffset(true);
		defaultInstance.initFields();
	}

	private byte memoizedIsInitialized = -1;

	private S2CTimeOffset(CodedInputStream input, ExtensionRegistryLite extension)  throws InvalidProtocolBufferException{
		initFields();
		UnknownFieldSet.Builder unknownFieldBuilder = UnknownFieldSet.newBuilder();
		try {
			boolean done = false;
			while (!done) {
				// The tag is field number << 3 | wire type; 0 means the input has ended.
				int tag = input.readTag();
				switch (tag) {
				case 0:
					done = true;
					break;
				default: {
					// Unknown tags are kept for output; a false return signals an end-group tag
					// and stops the loop.
					if (!parseUnknownField(input, unknownFieldBuilder, extension, tag)) {
						done = true;
					}
					break;
				}
				// Tag 10 is field 1, length-delimited; a second occurrence is merged into the
				// first instead of replacing it.
				case 10: {
					DeviceInfoBuilder subBuilder = null;
					if (((bitField & 0x00000001) == 0x00000001)) {
						subBuilder = info.toBuilder();
					}
					info = input.readMessage(DeviceInfo.parser, extension);
					if (subBuilder != null) {
						subBuilder.mergeFrom(info);
						info = subBuilder.buildPartial();
					}
					bitField |= 0x00000001;
					break;
				}
				// Tag 16 is field 2, varint; readUInt32 returns the 32 bits as an int, so large
				// values become negative here.
				case 16: {
					bitField |= 0x00000002;
					count = input.readUInt32();
					break;
				}
				}
			}
		} catch (InvalidProtocolBufferException e) {
			// The partial message is attached so callers can see what had been decoded.
			throw e.setUnfinishedMessage(this);
		} catch (java.io.IOException e) {
			throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
		} finally {
			// Runs on failure too, so the partial message still gets its unknown fields.
			this.unknownFields = unknownFieldBuilder.build();
			makeExtensionsImmutable();
		}
	}

	@Override
	protected Message.Builder newBuilderForType(com.google.protobuf.GeneratedMessage.BuilderParent parent){
		return createBuilder(parent);
	}

	@Override
	protected Object writeReplace() throws ObjectStreamException {
		return super.writeReplace();
	}
	
	protected WrappedResultBuilder createBuilder(com.google.protobuf.GeneratedMessage.BuilderParent parent) {
    	return new WrappedResultBuilder(parent);
    }
}
