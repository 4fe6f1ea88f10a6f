/*
 * Result is a protobuf message with one optional signed 32-bit value under field number 1, its
 * presence tracked by bit 1 of bitField0. parseFrom(byte[]) hands raw bytes to the static parser.
 * The stream constructor fills value and collects unknown tags. writeTo and getSerializedSize emit
 * value only when its bit is set, then the unknown fields, and reflection goes through
 * YlappProto.kickClientFieldAccessorTable.
 */
package com.tencent.tmgp.ylonline.pb;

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

public final class Result extends GeneratedMessage implements ResultOrBuilder {
    /**
     * Public and non-final, so reassigning it changes what parseFrom and getParserForType use for
     * every caller.
     */
    public static Parser parser = new ResultParser();
    private static final Result defaultInstance = new Result(true);
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    int bitField0;
    int value;
    private final UnknownFieldSet unknownFields;

    public static ResultBuilder newBuilder() {
        return ResultBuilder.create();
    }

    public static ResultBuilder newBuilder(Result prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    private void initFields() {
        this.value = 0;
    }

    private Result(boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static Result getDefaultInstance() {
        return defaultInstance;
    }

    /**
     * Malformed bytes surface as InvalidProtocolBufferException rather than a partial Result.
     */
    public static Result parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (Result) parser.parseFrom(data);
    }

    @Override
    public Result getDefaultInstanceForType() {
        return defaultInstance;
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    Result(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this.initFields();
        UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
        boolean done = false;

        while (!done) {
            try {
                try {
                    // Once the input is exhausted, readTag returns 0, so empty input leaves value
                    // 0 with bit 1 clear.
                    int tag = input.readTag();
                    switch (tag) {
                        // tag 0 marks the end of the input
                        case 0:
                            done = true;
                            continue;
                        case 8:
                            this.bitField0 |= 1;
                            // If field 1 appears twice, the second read overwrites the first and
                            // bit 1 stays set.
                            this.value = input.readInt32();
                            continue;
                        default:
                            // Every tag other than 8, including field 1 sent with a non-varint
                            // wire type, is kept in unknownFieldsBuilder.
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
                // Finishing the unknown fields here keeps them on the unfinished message that the
                // exception carries.
                this.unknownFields = unknownFieldsBuilder.build();
                this.makeExtensionsImmutable();
                throw e;
            }
        }

        this.unknownFields = unknownFieldsBuilder.build();
        this.makeExtensionsImmutable();
    }

    Result(GeneratedMessage.Builder builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Caches 1 on the first call; no field is checked, so a Result with or without value counts as
     * initialised.
     */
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
        // Called before writing only to populate memoizedSerializedSize.
        this.getSerializedSize();
        if ((this.bitField0 & 1) == 1) {
            output.writeInt32(1, this.value);
        }

        this.getUnknownFields().writeTo(output);
    }

    /**
     * Example: value 300 costs 1 tag + 2 varint bytes = 3, value 1 costs 2, and value -5 costs 1 +
     * 10 = 11.
     */
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        } else {
            size = 0;
            if ((this.bitField0 & 1) == 1) {
                size += CodedOutputStream.computeInt32Size(1, this.value);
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
     * Tells an explicit 0 apart from an absent value, since getValue returns 0 for both.
     */
    public boolean hasValue() {
        return (this.bitField0 & 1) == 1;
    }

    public int getValue() {
        return this.value;
    }

    protected Message.Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
        return createBuilder(parent);
    }

    public ResultBuilder newBuilderForType() {
        return newBuilder();
    }

    public ResultBuilder toBuilder() {
        return newBuilder(this);
    }

    protected ResultBuilder createBuilder(GeneratedMessage.BuilderParent parent) {
        return new ResultBuilder(parent);
    }

    protected FieldAccessorTable internalGetFieldAccessorTable() {
        return YlappProto.kickClientFieldAccessorTable.ensureFieldAccessorsInitialized(Result.class, ResultBuilder.class);
    }

    protected Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    static {
        // Runs after defaultInstance exists, setting value to 0 while leaving bitField0 at 0.
        defaultInstance.initFields();
    }
}
