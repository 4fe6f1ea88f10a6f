/*
 * Message with an optional Header on field 1 and an optional uint64 on field 2 that can be decoded
 * from a stream, built by ServerIdRequestBuilder, or written back out. The stream constructor
 * starts from the initFields defaults, reads tags, merges repeated sessionInfo entries and keeps
 * unknown fields. getSerializedSize caches its result and writeTo calls it first. toBuilder and
 * newBuilderFrom copy through ServerIdRequestBuilder.mergeFrom, so presence bits carry over.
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

/**
 * Two optional fields, sessionInfo (bit 1) and sequenceNumber (bit 2). When a bit is clear, its
 * getter returns the initFields default.
 */
public final class ServerIdRequest extends GeneratedMessage implements SessionRequestOrBuilder {
  /**
   * Shared parser returned by getParserForType; it is a raw type, so the ServerIdRequest result
   * type is visible only through the override's return type.
   */
  public static Parser parser = new AbstractParser() {
    @Override
    public ServerIdRequest parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return new ServerIdRequest(input, extensionRegistry);
    }
  };
    /**
     * Assigned in the static block, which runs after parser is set because static initializers run
     * in textual order.
     */
    private static final ServerIdRequest defaultInstance;
    /**
     * -1 means not yet checked; isInitialized stores 1 on its first call.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * -1 until the first getSerializedSize call stores the computed size.
     */
    private int memoizedSerializedSize = -1;
    private final UnknownFieldSet unknownFields;
    int bitField0;
    Header sessionInfo; // optional Header sessionInfo = 1;
    long sequenceNumber; // optional uint64 sequenceNumber = 2;

    /**
     * Leaves fields null. Only the static block uses it, and it calls initFields right after.
     */
    private ServerIdRequest(boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static ServerIdRequest getDefaultInstance() {
        return defaultInstance;
    }

    public static ServerIdRequestBuilder newBuilder() {
        return ServerIdRequestBuilder.create();
    }

    public static ServerIdRequestBuilder newBuilderFrom(ServerIdRequest prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public Header getSessionInfo() {
        return this.sessionInfo;
    }

    public long getSequenceNumber() {
        return this.sequenceNumber;
    }

    /**
     * e.g. mask 3 gives 3 & 1 = 1, true; mask 2 gives 2 & 1 = 0, false.
     */
    public boolean hasSessionInfo() {
        return (this.bitField0 & 1) == 1;
    }

    public boolean hasSequenceNumber() {
        return (this.bitField0 & 2) == 2;
    }

    public ServerIdRequest getDefaultInstanceForType() {
        return defaultInstance;
    }

    public Parser getParserForType() {
        return parser;
    }

    /**
     * Cached after the first call and never reset. For example, sequenceNumber 1 alone costs 1 tag
     * byte plus 1 value byte, 2 in all, plus any unknown fields.
     */
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((this.bitField0 & 1) == 1) {
            size += CodedOutputStream.computeMessageSize(1, this.sessionInfo);
        }
        if ((this.bitField0 & 2) == 2) {
            size += CodedOutputStream.computeUInt64Size(2, this.sequenceNumber);
        }
        // Unknown fields are counted too, so a message decoded with extra fields reports more than
        // its two known fields alone.
        size += this.getUnknownFields().getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * newBuilderForType(parent) forwards here, so both return a builder tied to the same parent.
     */
    protected ServerIdRequestBuilder newBuilderForParent(GeneratedMessage.BuilderParent parent) {
        return new ServerIdRequestBuilder(parent);
    }

    @Override
    protected Message.Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
        return newBuilderForParent(parent);
    }

    public ServerIdRequestBuilder newBuilderForType() {
        return newBuilder();
    }

    public ServerIdRequestBuilder toBuilder() {
        return newBuilderFrom(this);
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return YlappProto.getFamilyInfoReqFieldAccessorTable.ensureFieldAccessorsInitialized(ServerIdRequest.class, ServerIdRequestBuilder.class);
    }

    /**
     * With no required fields, only 1 is ever stored, so this always returns true.
     */
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        } else if (isInitialized == 0) {
            return false;
        } else {
            this.memoizedIsInitialized = 1;
            return true;
        }
    }

    public void writeTo(CodedOutputStream output) throws IOException {
        // Fills the size cache before any bytes are written.
        this.getSerializedSize();
        if ((this.bitField0 & 1) == 1) {
            output.writeMessage(1, this.sessionInfo);
        }
        if ((this.bitField0 & 2) == 2) {
            output.writeUInt64(2, this.sequenceNumber);
        }
        this.getUnknownFields().writeTo(output);
    }

    /**
     * Defers to GeneratedMessage for Java serialization.
     */
    protected Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    static {
        defaultInstance = new ServerIdRequest(true);
        defaultInstance.initFields();
    }

    private ServerIdRequest(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        // Defaults come first, so absent fields read as the Header default and 0.
        this.initFields();
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

        try {
            boolean done = false;

            while(!done) {
                int tag = input.readTag();
                // Reset on every tag, so a merge happens only when sessionInfo was already read
                // earlier in this stream.
                HeaderBuilder subBuilder = null;
                switch(tag) {
                    // Tag 0 ends input. 10 is field 1 length-delimited (1 << 3 | 2) and 16 is
                    // field 2 varint.
                    case 0:
                        done = true;
                        break;
                    case 10:
                        // A second sessionInfo entry merges into the first instead of replacing
                        // it.
                        if ((this.bitField0 & 1) == 1) {
                            subBuilder = this.sessionInfo.toBuilder();
                        }

                        this.sessionInfo = (Header)input.readMessage(Header.parser, extensionRegistry);
                        if (subBuilder != null) {
                            // mergeFrom lays the newly read fields over the earlier ones, so
                            // fields set only in the first entry survive.
                            subBuilder.mergeFrom(this.sessionInfo);
                            this.sessionInfo = subBuilder.buildPartial();
                        }

                        // Set after the read, so a read that throws leaves bit 1 as it was before.
                        this.bitField0 |= 1;
                        break;
                    case 16:
                        this.bitField0 |= 2;
                        // A repeated field 2 keeps the last value read.
                        this.sequenceNumber = input.readUInt64();
                        break;
                    default:
                        // Unrecognized fields are kept for writeTo. A false return (end-group tag)
                        // stops parsing.
                        if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Exposes the partially parsed message to the caller.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Rewraps other I/O errors so only InvalidProtocolBufferException escapes.
            throw (new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this);
        } finally {
            // Runs on success and failure alike, so unknownFields is always assigned.
            this.unknownFields = unknownFields.build();
            this.makeExtensionsImmutable();
        }

    }

    /**
     * Takes the builder's unknown fields so they carry over into the built message.
     */
    ServerIdRequest(GeneratedMessage.Builder builder) {
        // Used by ServerIdRequestBuilder.buildPartial, which assigns bitField0, sessionInfo and
        // sequenceNumber right after this returns.
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Called before parsing and once for the default instance; builder-made instances get their
     * values from buildPartial instead.
     */
    private void initFields() {
        this.sessionInfo = Header.getDefaultInstance();
        this.sequenceNumber = 0L;
    }
}
