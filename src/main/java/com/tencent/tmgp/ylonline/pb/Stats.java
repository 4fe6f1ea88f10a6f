/*
 * Holds a protobuf message of six optional fields and converts it to and from the wire format.
 * Field 1 is an unsigned 64-bit value, fields 2 to 5 are int32 values and field 6 is a byte
 * string. The stream constructor sets one bitField0_ bit for each field seen. getSerializedSize
 * and writeTo emit only the fields whose bit is set, in field order, followed by any unknown
 * fields. Several getter names differ from the field they return, so the field behind each getter
 * is noted at that getter. ReportData nests this message twice, as begin and end.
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

public final class Stats extends GeneratedMessage implements StatsOrBuilder {
    /**
     * Shared parser returned by getParserForType. It builds the message directly from the stream
     * without a required-field check.
     */
    public static Parser PARSER =
            new AbstractParser<Stats>() {
                @Override
                public Stats parsePartialFrom(CodedInputStream input,
                                                               ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    return new Stats(input, extensionRegistry);
                }
            };
    private static final Stats defaultInstance;

    static {
        // The default instance gets zero values and empty data but no presence bits, so every has
        // method returns false.
        defaultInstance = new Stats(true);
        defaultInstance.initFields();
    }

    final private UnknownFieldSet unknownFields;
    /**
     * Presence bits: 0x1 time, 0x2 width, 0x4 height, 0x8 left, 0x10 top and 0x20 data.
     */
    int bitField0_;
    long time;
    int width;
    int height;
    int left;
    int top;
    ByteString data;

    private Stats(CodedInputStream input,
                  ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Defaults are set first, so absent fields read as 0 or empty bytes.
        initFields();
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();

        try {
            boolean done = false;
            while (!done) {
                // readTag returns 0 at the end of input, which ends the loop.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Although it is listed first, this default runs only for tags that match no
                    // case below. Those tags are stored in unknownFields, and a false return stops
                    // parsing.
                    default: {
                        if (!parseUnknownField(input, unknownFields,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    // Tag 8 = 1 << 3 | 0 is field 1, a varint read as unsigned 64-bit. Repeats
                    // overwrite the earlier value.
                    case 8: {
                        bitField0_ |= 0x00000001;
                        time = input.readUInt64();
                        break;
                    }
                    // Tags 16, 24, 32 and 40 are fields 2 to 5, each a varint int32, and each
                    // repeat overwrites the earlier value.
                    case 16: {
                        bitField0_ |= 0x00000002;
                        width = input.readInt32();
                        break;
                    }
                    case 24: {
                        bitField0_ |= 0x00000004;
                        height = input.readInt32();
                        break;
                    }
                    case 32: {
                        bitField0_ |= 0x00000008;
                        left = input.readInt32();
                        break;
                    }
                    case 40: {
                        bitField0_ |= 0x00000010;
                        top = input.readInt32();
                        break;
                    }
                    // Tag 50 = 6 << 3 | 2 is field 6, read as length-delimited bytes.
                    case 50: {
                        bitField0_ |= 0x00000020;
                        data = input.readBytes();
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaching this lets the caller recover the fields parsed before the error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Other I/O failures are rewrapped so that only InvalidProtocolBufferException
            // escapes.
            throw new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs on every path, so the final unknownFields is assigned even on a partial
            // message.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    /**
     * Only the unknown fields come from the builder here. The value fields keep Java defaults
     * until they are assigned elsewhere in the package.
     */
    Stats(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Called only by the static initialiser. The flag is not read, and initFields runs afterwards.
     */
    private Stats(boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static Stats getDefaultInstance() {
        return defaultInstance;
    }

    public static PeerInfoBuilder newBuilder() {
        return PeerInfoBuilder.create();
    }

    public static PeerInfoBuilder newBuilder(Stats prototype) {
        // Merges the prototype into a fresh builder to give an editable copy.
        return newBuilder().mergeFrom(prototype);
    }

    private void initFields() {
        time = 0L;
        width = 0;
        height = 0;
        left = 0;
        top = 0;
        // The empty ByteString means getRoleNameBytes never returns null when data is absent.
        data = ByteString.EMPTY;
    }

    /**
     * Returns width, field 2, with no presence check; use hasWidth to tell 0 from absent.
     */
    public int getAreaId() {
        return width;
    }

    /**
     * Returns time, field 1. Check hasTime to tell 0 from absent.
     */
    public long getRoleId() {
        return time;
    }

    /**
     * Returns data, field 6. Presence is reported by hasData.
     */
    public ByteString getRoleNameBytes() {
        return data;
    }

    protected PeerInfoBuilder newBuilder(GeneratedMessage.BuilderParent parent) {
        return new PeerInfoBuilder(parent);
    }

    public boolean hasTime() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    /**
     * Returns height, field 3. Presence is reported by hasHeight.
     */
    public int getLevel() {
        return height;
    }

    public boolean hasWidth() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
    }

    /**
     * Returns left, field 4. Check hasLeft to tell 0 from absent.
     */
    public int getLeft() {
        return left;
    }

    public Stats getDefaultInstanceForType() {
        return defaultInstance;
    }

    public PeerInfoBuilder newBuilderForType() {
        return newBuilder();
    }

    public boolean hasHeight() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
    }

    public int getTop() {
        return top;
    }

    public PeerInfoBuilder toBuilder() {
        return newBuilder(this);
    }

    public boolean hasLeft() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
    }

    public boolean hasTop() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
    }

    public boolean hasData() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
    }

    public Parser getParserForType() {
        return PARSER;
    }

    /**
     * -1 marks a size not yet computed.
     */
    private int memoizedSerializedSize = -1;

    /**
     * Sums the tag-plus-value size of each present field, adds the unknown fields and caches the
     * total. Example: width 150 costs 1 tag byte plus 2 varint bytes, because 150 exceeds 127.
     * Three bytes of data cost 1 tag, 1 length and 3 content bytes, 5 in total.
     */
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            size += CodedOutputStream
                    .computeUInt64Size(1, time);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            size += CodedOutputStream
                    .computeInt32Size(2, width);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            size += CodedOutputStream
                    .computeInt32Size(3, height);
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
            size += CodedOutputStream
                    .computeInt32Size(4, left);
        }
        if (((bitField0_ & 0x00000010) == 0x00000010)) {
            size += CodedOutputStream
                    .computeInt32Size(5, top);
        }
        if (((bitField0_ & 0x00000020) == 0x00000020)) {
            size += CodedOutputStream
                    .computeBytesSize(6, data);
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    protected FieldAccessorTable internalGetFieldAccessorTable() {
        return YlappProto.speakPointFieldAccessorTable
                .ensureFieldAccessorsInitialized(Stats.class, PeerInfoBuilder.class);
    }

    /**
     * -1 means not yet checked. Only 1 is ever stored.
     */
    private byte memoizedIsInitialized = -1;

    /**
     * No required fields are checked. The first call caches 1, and the result is always true.
     */
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        memoizedIsInitialized = 1;
        return true;
    }

    protected Message.Builder newBuilderForType(
            GeneratedMessage.BuilderParent parent) {
        return newBuilder(parent);
    }

    protected Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Called first so that this message's size is cached before any field is written.
        getSerializedSize();
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.writeUInt64(1, time);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            output.writeInt32(2, width);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            output.writeInt32(3, height);
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
            output.writeInt32(4, left);
        }
        if (((bitField0_ & 0x00000010) == 0x00000010)) {
            output.writeInt32(5, top);
        }
        if (((bitField0_ & 0x00000020) == 0x00000020)) {
            output.writeBytes(6, data);
        }
        // Unknown fields are written last, after the known fields in field-number order.
        getUnknownFields().writeTo(output);
    }
}
