/*
 * Holds a protobuf message with eight optional fields, numbered 1, 2 and 4 through 9, and converts
 * it to and from the wire format. Parsing through PARSER fills the fields and sets one bit in
 * bitField0_ for each field seen. getSerializedSize and writeTo walk the same bits in field order,
 * and unknown tags are kept and written back last. The two Stats fields, begin and end, are nested
 * messages that merge when they repeat on the wire. The label field holds either a String or a
 * ByteString, and its getters convert between the two lazily, caching the result in place.
 */
package com.tencent.tmgp.ylonline.pb;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.ObjectStreamException;

public final class ReportData extends GeneratedMessage implements ReportDataOrBuilder {

    /**
     * Shared parser returned by getParserForType. It builds the message directly from the stream
     * without a required-field check.
     */
    public static Parser PARSER =
            new AbstractParser<ReportData>() {
                @Override
                public ReportData parsePartialFrom(CodedInputStream input,
                                                   ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    return new ReportData(input, extensionRegistry);
                }
            };
    private static final ReportData defaultInstance;

    static {
        // The default instance gets defaults but no presence bits, so all its has methods return
        // false.
        defaultInstance = new ReportData(true);
        defaultInstance.initFields();
    }

    final private UnknownFieldSet unknownFields;
    /**
     * Presence bits in field order: 0x1 code, 0x2 timestamp, 0x4 begin, 0x8 end, 0x10 name, 0x20
     * tag, 0x40 ratio and 0x80 label.
     */
    int bitField0_;
    int code;
    long timestamp;
    Stats begin;
    Stats end;
    ByteString name;
    ByteString tag;
    float ratio;
    /**
     * Either a String or a ByteString. getLabel and getLabelBytes replace one form with the other
     * as a cache.
     */
    Object label;

    private ReportData(CodedInputStream input,
                       ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Defaults are set first, so absent fields read as 0, empty bytes or the default Stats.
        initFields();
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();

        try {
            boolean done = false;
            while (!done) {
                // readTag returns 0 at the end of input, which ends the loop below.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Tag 8 = 1 << 3 | 0, so field 1 is read as a signed varint.
                    case 8:
                        bitField0_ |= 0x00000001;
                        code = input.readInt32();
                        break;
                    // Tag 16 is field 2, a varint read as an unsigned 64-bit value.
                    case 16:
                        bitField0_ |= 0x00000002;
                        timestamp = input.readUInt64();
                        break;
                    // Tag 34 = 4 << 3 | 2 is field 4. No case handles field 3, so its tag 24 falls
                    // to default and is kept as unknown. A second begin is merged into the first
                    // instead of replacing it.
                    case 34: {
                        PeerInfoBuilder subBuilder = null;
                        if ((bitField0_ & 0x00000004) == 0x00000004) {
                            subBuilder = begin.toBuilder();
                        }
                        begin = (Stats) input.readMessage(Stats.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(begin);
                            begin = subBuilder.buildPartial();
                        }
                        bitField0_ |= 0x00000004;
                        break;
                    }
                    // Tag 42 = 5 << 3 | 2 is field 5, merged on repeat the same way as begin.
                    case 42: {
                        PeerInfoBuilder subBuilder = null;
                        if ((bitField0_ & 0x00000008) == 0x00000008) {
                            subBuilder = end.toBuilder();
                        }
                        end = (Stats) input.readMessage(Stats.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(end);
                            end = subBuilder.buildPartial();
                        }
                        bitField0_ |= 0x00000008;
                        break;
                    }
                    // Tag 50 is field 6, kept as raw bytes.
                    case 50: {
                        bitField0_ |= 0x00000010;
                        name = input.readBytes();
                        break;
                    }
                    case 58: {
                        bitField0_ |= 0x00000020;
                        // this. is required because the local int named tag shadows the field.
                        this.tag = input.readBytes();
                        break;
                    }
                    // Tag 69 = 8 << 3 | 5. Wire type 5 is a fixed 32-bit value, read here as a
                    // float.
                    case 69: {
                        bitField0_ |= 0x00000040;
                        ratio = input.readFloat();
                        break;
                    }
                    // Tag 74 is field 9, stored undecoded. getLabel turns it into text on first
                    // request.
                    case 74: {
                        ByteString bs = input.readBytes();
                        bitField0_ |= 0x00000080;
                        label = bs;
                        break;
                    }
                    // Tags with no case above are stored in unknownFields. A false return stops
                    // parsing.
                    default: {
                        if (!parseUnknownField(input, unknownFields,
                                extensionRegistry, tag)) {
                            done = true;
                        }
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
            // Runs on every path, so the final unknownFields is always assigned, including on a
            // partial message.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    /**
     * Only the unknown fields come from the builder here. The other package-private fields keep
     * Java defaults until they are assigned elsewhere in the package.
     */
    ReportData(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Called only by the static initialiser. The flag is not read, and initFields fills the fields
     * afterwards.
     */
    private ReportData(boolean noInit) {this.unknownFields = UnknownFieldSet.getDefaultInstance();}

    public static ReportData getDefaultInstance() {
        return defaultInstance;
    }

    public static ChatMsgInfoBuilder newBuilder() {
        return ChatMsgInfoBuilder.create();
    }

    public static ChatMsgInfoBuilder newBuilder(ReportData prototype) {
        // Merges the prototype into a fresh builder to give an editable copy.
        return newBuilder().mergeFrom(prototype);
    }

    private void initFields() {
        code = 0;
        timestamp = 0L;
        begin = Stats.getDefaultInstance();
        end = Stats.getDefaultInstance();
        name = Internal.bytesDefaultValue("");
        tag = Internal.bytesDefaultValue("");
        ratio = 0F;
        // label starts as a String, so getLabel on a fresh or default message returns it without
        // decoding.
        label = "";
    }

    public float getRatio() {
        return ratio;
    }

    public int getCode() {
        return code;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public ByteString getNameBytes() {
        return name;
    }

    protected ChatMsgInfoBuilder newBuilder(GeneratedMessage.BuilderParent parent) {
        return new ChatMsgInfoBuilder(parent);
    }

    /**
     * Returns the default Stats when hasBegin is false, never null after initFields.
     */
    public Stats getBegin() {
        return begin;
    }

    /**
     * Returns the cached String directly. Otherwise it decodes the stored bytes as UTF-8. When
     * those bytes are not valid UTF-8, label keeps the bytes, so getLabelBytes and writeTo still
     * emit exactly what was parsed.
     */
    public String getLabel() {
        Object ref = label;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            // Cache the decoded text only when the bytes are valid UTF-8.
            if (bs.isValidUtf8()) {
                label = s;
            }
            return s;
        }
    }

    public boolean hasCode() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    public ByteString getTag() {
        return tag;
    }

    public ReportData getDefaultInstanceForType() {
        return defaultInstance;
    }

    public ChatMsgInfoBuilder newBuilderForType() {
        return newBuilder();
    }

    public Stats getEnd() {
        return end;
    }

    public boolean hasTimestamp() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
    }

    /**
     * Mirror of getLabel: a String label is encoded to UTF-8 once, and the ByteString replaces it,
     * so later calls and serialization reuse the same bytes. getSerializedSize and writeTo call
     * this, so writing can change label's form but never its content.
     */
    public ByteString getLabelBytes() {
        Object ref = label;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            label = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public ChatMsgInfoBuilder toBuilder() {
        return newBuilder(this);
    }

    public boolean hasBegin() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
    }

    public boolean hasEnd() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
    }

    public boolean hasName() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
    }

    public boolean hasTag() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
    }

    public boolean hasRatio() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
    }

    public boolean hasLabel() {
        return ((bitField0_ & 0x00000080) == 0x00000080);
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
     * total. Example: code -1 costs 1 tag byte plus 10 varint bytes, because negative int32 values
     * are sign-extended to 64 bits. ratio always costs 1 + 4 = 5 bytes.
     */
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            size += CodedOutputStream
                    .computeInt32Size(1, code);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            size += CodedOutputStream
                    .computeUInt64Size(2, timestamp);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            size += CodedOutputStream
                    .computeMessageSize(4, begin);
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
            size += CodedOutputStream
                    .computeMessageSize(5, end);
        }
        if (((bitField0_ & 0x00000010) == 0x00000010)) {
            size += CodedOutputStream
                    .computeBytesSize(6, name);
        }
        if (((bitField0_ & 0x00000020) == 0x00000020)) {
            size += CodedOutputStream
                    .computeBytesSize(7, tag);
        }
        if (((bitField0_ & 0x00000040) == 0x00000040)) {
            size += CodedOutputStream
                    .computeFloatSize(8, ratio);
        }
        if (((bitField0_ & 0x00000080) == 0x00000080)) {
            // Measures the label's UTF-8 byte length, not its character count, so a two-byte
            // character counts as two.
            size += CodedOutputStream
                    .computeBytesSize(9, getLabelBytes());
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Gets the reflection accessor table from YlappProto, initialised on demand for this class and
     * its builder.
     */
    protected FieldAccessorTable internalGetFieldAccessorTable() {
        return YlappProto.speakFieldAccessorTable
                .ensureFieldAccessorsInitialized(ReportData.class, ChatMsgInfoBuilder.class);
    }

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
        // The size is computed first so that the nested begin and end have cached lengths before
        // writeMessage writes them.
        getSerializedSize();
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.writeInt32(1, code);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            output.writeUInt64(2, timestamp);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            output.writeMessage(4, begin);
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
            output.writeMessage(5, end);
        }
        if (((bitField0_ & 0x00000010) == 0x00000010)) {
            output.writeBytes(6, name);
        }
        if (((bitField0_ & 0x00000020) == 0x00000020)) {
            output.writeBytes(7, tag);
        }
        if (((bitField0_ & 0x00000040) == 0x00000040)) {
            output.writeFloat(8, ratio);
        }
        if (((bitField0_ & 0x00000080) == 0x00000080)) {
            // Writes the same bytes that were measured for the size, since getLabelBytes returns
            // the cached ByteString.
            output.writeBytes(9, getLabelBytes());
        }
        // Unknown fields are written last, after the known fields.
        getUnknownFields().writeTo(output);
    }
}
