/*
 * Holds a protobuf message with up to three fields: a Header at field 1, a ReportData at field 2
 * and an unsigned 64-bit sequence at field 3. It converts that message to and from the wire
 * format. The stream constructor, reached through PARSER, reads tags until the end of input and
 * records each field it sees as a bit in bitField0_. The has methods, getSerializedSize and
 * writeTo all test those same bits, so a field is written only when its bit is set. Unrecognised
 * fields are kept in unknownFields and written back after the known ones. The size is cached on
 * first use, and writeTo computes it before writing anything.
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

public final class Envelope extends GeneratedMessage implements EnvelopeOrBuilder {
    /**
     * Shared parser returned by getParserForType. parsePartialFrom builds the message straight
     * from the stream through the private constructor and does not check required fields.
     */
    public static Parser PARSER =
            new AbstractParser<Envelope>() {
                @Override
                public Envelope parsePartialFrom(CodedInputStream input,
                                                 ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    return new Envelope(input, extensionRegistry);
                }
            };
    private static final Envelope defaultInstance;

    static {
        // Built without parsing and then given field defaults. bitField0_ stays 0, so every has
        // method on the default instance returns false.
        defaultInstance = new Envelope(true);
        defaultInstance.initFields();
    }

    /**
     * Holds fields read from the wire whose tags this class does not handle. The field is final,
     * so every constructor must assign it exactly once.
     */
    final private UnknownFieldSet unknownFields;
    /**
     * Presence bits: 0x1 for header, 0x2 for report and 0x4 for sequence.
     */
    int bitField0_;

    Header header;
    ReportData report;
    long sequence;

    private Envelope(CodedInputStream input,
                     ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Defaults are set first, so fields absent from the input read as the default nested
        // messages and 0 rather than null.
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
                    default: {
                        // Although it is listed first, this default runs only for tags that match
                        // no case below, because switch order does not affect matching. The tag is
                        // stored in unknownFields, and a false return from parseUnknownField stops
                        // parsing.
                        if (!parseUnknownField(input, unknownFields,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    // Tag 10 is field 1 with wire type 2 (length-delimited), since 1 << 3 | 2 =
                    // 10. If a header was already read, the new one is merged into it instead of
                    // replacing it, so two header entries on the wire combine field by field.
                    case 10: {
                        com.tencent.tmgp.ylonline.pb.HeaderBuilder subBuilder = null;
                        if (((bitField0_ & 0x00000001) == 0x00000001)) {
                            subBuilder = header.toBuilder();
                        }
                        header = (Header) input.readMessage(Header.parser, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(header);
                            header = subBuilder.buildPartial();
                        }
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    // Tag 18 = 2 << 3 | 2 is the report field. When it repeats, it is merged the
                    // same way as the header.
                    case 18: {
                        ChatMsgInfoBuilder subBuilder = null;
                        if (((bitField0_ & 0x00000002) == 0x00000002)) {
                            subBuilder = report.toBuilder();
                        }
                        report = (ReportData) input.readMessage(ReportData.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(report);
                            report = subBuilder.buildPartial();
                        }
                        bitField0_ |= 0x00000002;
                        break;
                    }
                    // Tag 24 = 3 << 3 | 0 (varint). A repeated sequence overwrites the earlier
                    // value.
                    case 24: {
                        bitField0_ |= 0x00000004;
                        sequence = input.readUInt64();
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaching this lets a caller recover whatever was parsed before the error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Other I/O failures are rewrapped, so callers handle only
            // InvalidProtocolBufferException.
            throw new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs on success and failure alike, so the final unknownFields is always assigned.
            // That includes the partial message handed out with an exception.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    /**
     * This constructor takes only the unknown fields from the builder. header, report, sequence
     * and bitField0_ keep their Java defaults until they are assigned from within the package.
     */
    Envelope(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Called only by the static initialiser. The flag is not read, and the fields are filled by
     * the initFields call that follows.
     */
    private Envelope(boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static Envelope getDefaultInstance() {
        return defaultInstance;
    }

    public static EnvelopeBuilder newBuilder() {
        return EnvelopeBuilder.create();
    }

    public static EnvelopeBuilder newBuilder(Envelope prototype) {
        // Starts from an empty builder and merges the prototype into it, giving an editable copy.
        return newBuilder().mergeFrom(prototype);
    }

    private void initFields() {
        // Uses nested default instances instead of null, so getHeader and getReport return a
        // usable empty message when the field is absent.
        header = Header.getDefaultInstance();
        report = ReportData.getDefaultInstance();
        sequence = 0L;
    }

    public long getSequence() {
        return sequence;
    }

    /**
     * Returns the default Header when hasHeader is false. Use hasHeader to tell an absent field
     * from an empty one.
     */
    public Header getHeader() {
        return header;
    }

    public ReportData getReport() {
        return report;
    }

    protected EnvelopeBuilder newBuilder(GeneratedMessage.BuilderParent parent) {
        return new EnvelopeBuilder(parent);
    }

    public boolean hasHeader() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    public Envelope getDefaultInstanceForType() {
        return defaultInstance;
    }

    public EnvelopeBuilder newBuilderForType() {
        return newBuilder();
    }

    public boolean hasReport() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
    }

    public EnvelopeBuilder toBuilder() {
        return newBuilder(this);
    }

    public boolean hasSequence() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
    }

    public Parser getParserForType() {
        return PARSER;
    }

    /**
     * -1 marks a size not yet computed, since a real size is never negative.
     */
    private int memoizedSerializedSize = -1;

    /**
     * Adds the tag-plus-value size of each present field and then the unknown fields, and caches
     * the total. Example: sequence 300 alone costs 1 tag byte plus 2 varint bytes, 3 in total. A
     * 5-byte header adds 1 tag byte, 1 length byte and 5 bytes of content, 7 in total.
     */
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            size += CodedOutputStream
                    .computeMessageSize(1, header);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            size += CodedOutputStream
                    .computeMessageSize(2, report);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            size += CodedOutputStream
                    .computeUInt64Size(3, sequence);
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    protected FieldAccessorTable internalGetFieldAccessorTable() {
        return YlappProto.speakReqFieldAccessorTable
                .ensureFieldAccessorsInitialized(Envelope.class, EnvelopeBuilder.class);
    }

    /**
     * -1 means not yet checked. The check below only ever stores 1.
     */
    private byte memoizedIsInitialized = -1;

    /**
     * No required fields are checked. The first call caches 1, and every call returns true.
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
        // Called first so that this message's size is cached before anything is written.
        // writeMessage writes each nested message's length ahead of its bytes.
        getSerializedSize();
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.writeMessage(1, header);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            output.writeMessage(2, report);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            output.writeUInt64(3, sequence);
        }
        // Unknown fields are written last, after the known fields in field-number order.
        getUnknownFields().writeTo(output);
    }
}
