/*
 * Record is a protobuf message with three optional fields: an unsigned 64-bit time (field 1), a
 * byte string content (field 2) and a signed 32-bit level (field 3). Parsing walks the tags,
 * stores known fields and flags each in bitField0 with bits 1, 2 and 4, and sends any other tag
 * into the unknown-field set. getSerializedSize computes and caches the encoded length, and
 * writeTo emits the flagged fields in field order, then the unknown fields. RecordList decodes its
 * repeated entries with this class's parser.
 */
package com.tencent.tmgp.ylonline.pb;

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

public final class Record extends GeneratedMessage implements RecordOrBuilder {
    public static Parser parser = new RecordParser();
    private static final Record defaultInstance = new Record(true);
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    int bitField0;
    ByteString content;
    /**
     * Signed int32 on the wire: a negative level is written as a ten-byte varint, not a zigzag
     * one.
     */
    int level;
    /**
     * Read with readUInt64, so times at or above 2^63 appear here as negative longs.
     */
    long time;
    private final UnknownFieldSet unknownFields;

    public static RecordBuilder newBuilder() {
        return RecordBuilder.create();
    }

    public static RecordBuilder newBuilder(Record prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    private void initFields() {
        this.time = 0L;
        this.content = ByteString.EMPTY;
        this.level = 0;
    }

    private Record(boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static Record getDefaultInstance() {
        return defaultInstance;
    }

    public Record getDefaultInstanceForType() {
        return defaultInstance;
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    Record(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this.initFields();
        UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
        boolean done = false;

        while (!done) {
            try {
                try {
                    // 18 is field 2 length-delimited (2 << 3 | 2), and 24 is field 3 as a varint
                    // (3 << 3 | 0); a field 3 sent with any other wire type gives a different tag
                    // and ends up in unknown fields instead of level.
                    int tag = input.readTag();
                    switch (tag) {
                        // tag 0 marks the end of the input
                        case 0:
                            done = true;
                            continue;
                        case 8:
                            this.bitField0 |= 1;
                            // A field repeated in the input overwrites the earlier value, so the
                            // last one wins.
                            this.time = input.readUInt64();
                            continue;
                        case 18:
                            this.bitField0 |= 2;
                            this.content = input.readBytes();
                            continue;
                        case 24:
                            this.bitField0 |= 4;
                            this.level = input.readInt32();
                            continue;
                        default:
                            if (!this.parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                done = true;
                            }
                            continue;
                    }
                } catch (InvalidProtocolBufferException e) {
                    // The partial Record is attached to the exception, so a caller can see what
                    // was decoded before the fault.
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    throw (new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this);
                }
            } catch (Throwable e) {
                this.unknownFields = unknownFieldsBuilder.build();
                this.makeExtensionsImmutable();
                throw e;
            }
        }

        this.unknownFields = unknownFieldsBuilder.build();
        this.makeExtensionsImmutable();
    }

    Record(GeneratedMessage.Builder builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    public final boolean isInitialized() {
        byte initialized = this.memoizedIsInitialized;
        if (initialized == 1) {
            return true;
        } else if (initialized == 0) {
            return false;
        } else {
            this.memoizedIsInitialized = 1;
            return true;
        }
    }

    public void writeTo(CodedOutputStream output) throws IOException {
        this.getSerializedSize();
        if ((this.bitField0 & 1) == 1) {
            output.writeUInt64(1, this.time);
        }

        if ((this.bitField0 & 2) == 2) {
            output.writeBytes(2, this.content);
        }

        if ((this.bitField0 & 4) == 4) {
            output.writeInt32(3, this.level);
        }

        this.getUnknownFields().writeTo(output);
    }

    /**
     * Example: time 1, 3 bytes of content and level -1 give 1+1 = 2, 1+1+3 = 5 and 1+10 = 11
     * bytes, 18 in total before unknown fields.
     */
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        // -1 marks that no size is cached yet; a real size is never negative, so any other value
        // is returned directly.
        if (size != -1) {
            return size;
        } else {
            size = 0;
            if ((this.bitField0 & 1) == 1) {
                size += CodedOutputStream.computeUInt64Size(1, this.time);
            }

            if ((this.bitField0 & 2) == 2) {
                size += CodedOutputStream.computeBytesSize(2, this.content);
            }

            if ((this.bitField0 & 4) == 4) {
                size += CodedOutputStream.computeInt32Size(3, this.level);
            }

            size += this.getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
        }
    }

    public Parser getParserForType() {
        return parser;
    }

    /**
     * Needed to tell an explicit 0 from an absent time, since getTime returns 0 in both cases.
     */
    public boolean hasTime() {
        return (this.bitField0 & 1) == 1;
    }

    public long getTime() {
        return this.time;
    }

    public boolean hasContent() {
        return (this.bitField0 & 2) == 2;
    }

    public ByteString getContent() {
        return this.content;
    }

    public boolean hasLevel() {
        return (this.bitField0 & 4) == 4;
    }

    public int getLevel() {
        return this.level;
    }

    protected Message.Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
        return createBuilder(parent);
    }

    public RecordBuilder newBuilderForType() {
        return newBuilder();
    }

    public RecordBuilder toBuilder() {
        return newBuilder(this);
    }

    protected RecordBuilder createBuilder(GeneratedMessage.BuilderParent parent) {
        return new RecordBuilder(parent);
    }

    protected FieldAccessorTable internalGetFieldAccessorTable() {
        // Reflective accessors come from YlappProto.memberFieldAccessorTable, initialised on first
        // use against Record and RecordBuilder.
        return YlappProto.memberFieldAccessorTable.ensureFieldAccessorsInitialized(Record.class, RecordBuilder.class);
    }

    protected Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    static {
        // Static initialisers run in textual order, so defaultInstance already exists when this
        // gives it its field defaults.
        defaultInstance.initFields();
    }
}
