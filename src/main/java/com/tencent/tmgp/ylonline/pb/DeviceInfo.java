/*
 * Holds the reply head that other replies nest as their field 1: seq, retCode and errCode, with
 * bitField0 bits 1, 2 and 4 marking which were present. Unlike the reply messages it has a working
 * builder: newBuilder, toBuilder and newBuilderForType hand out a DeviceInfoBuilder. That
 * builder's buildPartial calls the builder constructor here and then copies the fields and bits
 * in. The stream constructor behind parser fills the same fields directly.
 */
package com.tencent.tmgp.ylonline.pb;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

/**
 * The reply head (RspHead): seq (uint32, field 1), the return code ret (int32, field 2; 0 is
 * success) and the game's own error code xgame_ret (int32, field 3).
 */
public final class DeviceInfo extends GeneratedMessage {
	/**
	 * DetailResponse and FamilyInfo pass this parser to readMessage to decode their nested head.
	 */
	public static final Parser<DeviceInfo> parser = new AbstractParser<DeviceInfo>() {
		public DeviceInfo parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return new DeviceInfo(input, extensionRegistry);
		}
	};
	private static final DeviceInfo defaultInstance = new DeviceInfo();
	private UnknownFieldSet unknownFields = UnknownFieldSet.getDefaultInstance();
	int bitField0;
	int seq;
	int retCode;
	int errCode;

	private DeviceInfo() {
	}

	/**
	 * Takes only the unknown fields from the builder; DeviceInfoBuilder.buildPartial sets the
	 * fields and presence bits right after this returns.
	 */
	DeviceInfo(GeneratedMessage.Builder<?> builder) {
		super(builder);
		unknownFields = builder.getUnknownFields();
	}

	private DeviceInfo(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
		UnknownFieldSet.Builder unknown = UnknownFieldSet.newBuilder();
		try {
			boolean done = false;
			while (!done) {
				int tag = input.readTag();
				switch (tag) {
				case 0:
					done = true;
					break;
				case 8:
					bitField0 |= 1;
					// readUInt32 returns an int, so a sequence above 2147483647 reads back
					// negative.
					seq = input.readUInt32();
					break;
				case 16:
					bitField0 |= 2;
					retCode = input.readInt32();
					break;
				case 24:
					bitField0 |= 4;
					errCode = input.readInt32();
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
			unknownFields = unknown.build();
		}
	}

	public int getSeq() {
		return seq;
	}

	public int getRetCode() {
		return retCode;
	}

	/**
	 * The only presence test offered; seq and retCode have none, so callers cannot tell an absent
	 * value from 0.
	 */
	public boolean hasErrCode() {
		return (bitField0 & 4) != 0;
	}

	public int getErrCode() {
		return errCode;
	}

	public static DeviceInfo getDefaultInstance() {
		return defaultInstance;
	}

	public DeviceInfo getDefaultInstanceForType() {
		return defaultInstance;
	}

	public static DeviceInfoBuilder newBuilder() {
		return DeviceInfoBuilder.create();
	}

	public DeviceInfoBuilder newBuilderForType() {
		return newBuilder();
	}

	public DeviceInfoBuilder toBuilder() {
		// Starts from an empty builder and merges this message in, so only present fields and the
		// unknown fields are carried over.
		return newBuilder().mergeFrom(this);
	}

	protected DeviceInfoBuilder newBuilderForType(GeneratedMessage.BuilderParent parent) {
		// The parent is passed on, but DeviceInfoBuilder's constructor ignores it.
		return new DeviceInfoBuilder(parent);
	}

	public Parser<DeviceInfo> getParserForType() {
		return parser;
	}

	public final UnknownFieldSet getUnknownFields() {
		return unknownFields;
	}

	public final boolean isInitialized() {
		return true;
	}

	public void writeTo(CodedOutputStream output) throws IOException {
		if ((bitField0 & 1) != 0) output.writeUInt32(1, seq);
		if ((bitField0 & 2) != 0) output.writeInt32(2, retCode);
		if ((bitField0 & 4) != 0) output.writeInt32(3, errCode);
		unknownFields.writeTo(output);
	}

	public int getSerializedSize() {
		int size = unknownFields.getSerializedSize();
		if ((bitField0 & 1) != 0) size += CodedOutputStream.computeUInt32Size(1, seq);
		if ((bitField0 & 2) != 0) size += CodedOutputStream.computeInt32Size(2, retCode);
		if ((bitField0 & 4) != 0) size += CodedOutputStream.computeInt32Size(3, errCode);
		return size;
	}

	protected FieldAccessorTable internalGetFieldAccessorTable() {
		return YlappProto.rspHeadFieldAccessorTable;
	}
}
