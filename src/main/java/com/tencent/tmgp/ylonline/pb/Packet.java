/*
 * Packet is a protobuf message with two optional fields: an unsigned 32-bit code under field
 * number 1 and a byte string under field number 3. The stream constructor reads tags until the
 * input ends, stores each known field, sets its presence bit in bitField0 and keeps any other
 * field in an unknown-field set. getSerializedSize and writeTo test the same bits, so only fields
 * that were present are written, in ascending field order, followed by the kept unknown fields.
 * Builders come from PacketBuilder, and reflective access goes through
 * YlappProto.countryFieldAccessorTable.
 */
package com.tencent.tmgp.ylonline.pb;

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

public final class Packet extends GeneratedMessage implements PacketOrBuilder {
    public static Parser parser = new PacketParser();
    /**
     * Built with the constructor that skips initFields; the static block at the end fills in the
     * field defaults, and since its bitField0 stays 0, hasCode and hasData return false on it.
     */
    private static final Packet defaultInstance = new Packet(true);
    private byte memoizedIsInitialized = -1;
    /**
     * Stays -1 until getSerializedSize first runs; nothing here resets it, so changing fields
     * afterwards would leave a stale cached size.
     */
    private int memoizedSerializedSize = -1;
    int bitField0;
    /**
     * Read with readUInt32 into a Java int, so wire values above 2147483647 appear here as
     * negative numbers.
     */
    int code;
    private final UnknownFieldSet unknownFields;
    ByteString data;

    public static PacketBuilder newBuilder() {
        return PacketBuilder.create();
    }

    public static PacketBuilder newBuilder(Packet prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    private void initFields() {
        this.code = 0;
        this.data = Internal.bytesDefaultValue("");
    }

    private Packet(boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static Packet getDefaultInstance() {
        return defaultInstance;
    }

    public Packet getDefaultInstanceForType() {
        return defaultInstance;
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    Packet(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this.initFields();
        UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
        boolean done = false;

        while (!done) {
            try {
                try {
                    // Each tag is (field number << 3) | wire type: 8 is field 1 as a varint, and
                    // 26 is field 3 length-delimited (3 << 3 | 2). Field 2 has no case, so it is
                    // kept as an unknown field.
                    int tag = input.readTag();
                    switch (tag) {
                        // tag 0 marks the end of the input
                        case 0:
                            done = true;
                            continue;
                        case 8:
                            this.bitField0 |= 1;
                            this.code = input.readUInt32();
                            continue;
                        case 26:
                            this.bitField0 |= 2;
                            this.data = input.readBytes();
                            continue;
                        default:
                            // A false return from parseUnknownField ends the loop the same way tag
                            // 0 does.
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
                // Runs on every failure before rethrowing, so the message attached to the
                // exception still has the unknown fields read so far.
                this.unknownFields = unknownFieldsBuilder.build();
                this.makeExtensionsImmutable();
                throw e;
            }
        }

        this.unknownFields = unknownFieldsBuilder.build();
        this.makeExtensionsImmutable();
    }

    Packet(GeneratedMessage.Builder builder) {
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
        // Called only to fill memoizedSerializedSize before any bytes are written; its result is
        // not used here.
        this.getSerializedSize();
        if ((this.bitField0 & 1) == 1) {
            output.writeUInt32(1, this.code);
        }

        if ((this.bitField0 & 2) == 2) {
            output.writeBytes(3, this.data);
        }

        this.getUnknownFields().writeTo(output);
    }

    /**
     * Example: code 150 with 5 bytes of data gives 1 tag byte + 2 varint bytes = 3 for field 1,
     * plus 1 tag + 1 length + 5 = 7 for field 3, so 10 before unknown fields.
     */
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        } else {
            size = 0;
            if ((this.bitField0 & 1) == 1) {
                size += CodedOutputStream.computeUInt32Size(1, this.code);
            }

            if ((this.bitField0 & 2) == 2) {
                size += CodedOutputStream.computeBytesSize(3, this.data);
            }

            size += this.getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
        }
    }

    public Parser getParserForType() {
        return parser;
    }

    public boolean hasCode() {
        return (this.bitField0 & 1) == 1;
    }

    public int getCode() {
        return this.code;
    }

    public boolean hasData() {
        return (this.bitField0 & 2) == 2;
    }

    public ByteString getData() {
        return this.data;
    }

    protected Message.Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
        return createBuilder(parent);
    }

    public PacketBuilder newBuilderForType() {
        return newBuilder();
    }

    public PacketBuilder toBuilder() {
        return newBuilder(this);
    }

    protected PacketBuilder createBuilder(GeneratedMessage.BuilderParent parent) {
        return new PacketBuilder(parent);
    }

    protected FieldAccessorTable internalGetFieldAccessorTable() {
        return YlappProto.countryFieldAccessorTable.ensureFieldAccessorsInitialized(Packet.class, PacketBuilder.class);
    }

    protected Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    static {
        defaultInstance.initFields();
    }
}
