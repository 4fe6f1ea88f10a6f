/*
 * RecordList is a protobuf message holding an unsigned 64-bit time (field 1), a signed 32-bit
 * level (field 2) and any number of Record entries (field 3), each decoded with Record.parser.
 * During parsing, the entry list starts as the shared empty list, is swapped for an ArrayList at
 * the first entry, and is wrapped read-only once parsing stops, whether it succeeded or failed.
 * Serialisation writes time and level when their bits are set, then every entry as a
 * length-delimited nested message, then unknown fields; parseFrom(byte[]) is the entry point for
 * raw bytes.
 */
package com.tencent.tmgp.ylonline.pb;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RecordList extends GeneratedMessage implements RecordListOrBuilder {
    public static Parser parser = new RecordListParser();
    private static final RecordList defaultInstance = new RecordList(true);
    /**
     * No initialiser here, so every constructor sets this and memoizedSerializedSize to -1; a
     * constructor that skipped that would leave 0, making isInitialized return false and
     * getSerializedSize return 0.
     */
    private byte memoizedIsInitialized;
    private int memoizedSerializedSize;
    int bitField0;
    /**
     * Filled with Record messages during parsing; a repeated field has no presence bit, so absence
     * just means an empty list.
     */
    List items;
    int level;
    long time;
    private final UnknownFieldSet unknownFields;

    public static RecordListBuilder newBuilder() {
        return RecordListBuilder.create();
    }

    public static RecordListBuilder newBuilder(RecordList prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    private void initFields() {
        this.time = 0L;
        this.level = 0;
        this.items = Collections.emptyList();
    }

    private RecordList(boolean noInit) {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static RecordList getDefaultInstance() {
        return defaultInstance;
    }

    /**
     * Delegates to the static parser; malformed bytes surface as InvalidProtocolBufferException.
     */
    public static RecordList parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (RecordList) parser.parseFrom(data);
    }

    public RecordList getDefaultInstanceForType() {
        return defaultInstance;
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    RecordList(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.initFields();
        UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
        boolean done = false;
        // bit 4 is set once the items list has been replaced by a mutable copy
        int mutableBitField0 = 0;

        while (!done) {
            try {
                try {
                    int tag = input.readTag();
                    switch (tag) {
                        // tag 0 marks the end of the input
                        case 0:
                            done = true;
                            continue;
                        case 8:
                            this.bitField0 |= 1;
                            this.time = input.readUInt64();
                            continue;
                        case 16:
                            this.bitField0 |= 2;
                            this.level = input.readInt32();
                            continue;
                        case 26:
                            // The initial empty list rejects add, so the first entry swaps in an
                            // ArrayList; input with two field-3 entries creates one list and adds
                            // twice, leaving size 2.
                            if ((mutableBitField0 & 4) != 4) {
                                this.items = new ArrayList();
                                mutableBitField0 |= 4;
                            }

                            // readMessage reads a length prefix and parses that many bytes as one
                            // Record, so a bad entry fails the whole RecordList.
                            this.items.add(input.readMessage(Record.parser, extensionRegistry));
                            continue;
                        default:
                            if (!this.parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                done = true;
                            }
                            continue;
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    throw (new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this);
                }
            } catch (Throwable e) {
                // Wrapped before rethrowing so the partial message on the exception also exposes a
                // read-only list.
                if ((mutableBitField0 & 4) == 4) {
                    this.items = Collections.unmodifiableList(this.items);
                }

                this.unknownFields = unknownFieldsBuilder.build();
                this.makeExtensionsImmutable();
                throw e;
            }
        }

        if ((mutableBitField0 & 4) == 4) {
            this.items = Collections.unmodifiableList(this.items);
        }

        this.unknownFields = unknownFieldsBuilder.build();
        this.makeExtensionsImmutable();
    }

    RecordList(GeneratedMessage.Builder builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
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
        // Filling the size caches first also caches each entry's size, which writeMessage then
        // reuses for the length prefix.
        this.getSerializedSize();
        if ((this.bitField0 & 1) == 1) {
            output.writeUInt64(1, this.time);
        }

        if ((this.bitField0 & 2) == 2) {
            output.writeInt32(2, this.level);
        }

        // Entries are written in list order, each under field 3, so order survives a round trip.
        for (int i = 0; i < this.items.size(); ++i) {
            output.writeMessage(3, (MessageLite) this.items.get(i));
        }

        this.getUnknownFields().writeTo(output);
    }

    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        } else {
            size = 0;
            if ((this.bitField0 & 1) == 1) {
                size += CodedOutputStream.computeUInt64Size(1, this.time);
            }

            if ((this.bitField0 & 2) == 2) {
                size += CodedOutputStream.computeInt32Size(2, this.level);
            }

            // Example: entries of 7 and 130 bytes cost 1+1+7 = 9 and 1+2+130 = 133 (130 needs a
            // two-byte length), 142 in all.
            for (int i = 0; i < this.items.size(); ++i) {
                size += CodedOutputStream.computeMessageSize(3, (MessageLite) this.items.get(i));
            }

            size += this.getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
        }
    }

    public Parser getParserForType() {
        return parser;
    }

    public boolean hasTime() {
        return (this.bitField0 & 1) == 1;
    }

    public long getTime() {
        return this.time;
    }

    public boolean hasLevel() {
        return (this.bitField0 & 2) == 2;
    }

    public int getLevel() {
        return this.level;
    }

    /**
     * For parsed instances and the default instance, the returned list rejects changes.
     */
    public List getItemsList() {
        return this.items;
    }

    protected Message.Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
        return createBuilder(parent);
    }

    public RecordListBuilder newBuilderForType() {
        return newBuilder();
    }

    public RecordListBuilder toBuilder() {
        return newBuilder(this);
    }

    protected RecordListBuilder createBuilder(GeneratedMessage.BuilderParent parent) {
        return new RecordListBuilder(parent);
    }

    protected FieldAccessorTable internalGetFieldAccessorTable() {
        // Reflection uses YlappProto.memberChangeFieldAccessorTable for RecordList and
        // RecordListBuilder.
        return YlappProto.memberChangeFieldAccessorTable.ensureFieldAccessorsInitialized(RecordList.class, RecordListBuilder.class);
    }

    protected Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    static {
        // Leaves the default instance with time 0, level 0 and no entries.
        defaultInstance.initFields();
    }
}
