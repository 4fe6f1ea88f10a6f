/*
 * Protobuf message whose only declared field is header (field 1), read and written as a
 * length-delimited Header and marked present by bit 1 of bitField. Parsing runs through the
 * private stream constructor, which merges repeated header occurrences and keeps any other tag as
 * an unknown field; building goes through WrapperBuilder and the package-private builder
 * constructor. Serialized size and the initialization check are computed once and cached in memo
 * fields that start at -1, and writeTo calls getSerializedSize first so nested sizes are ready.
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
 * Protobuf message with one optional Header at field 1. Bit 1 of bitField marks the header as
 * present.
 */
public final class QueryRequest extends GeneratedMessage implements WrapperMessageOrBuilder2 {


    /**
     * Parser returned by getParserForType; it builds through the stream constructor and applies no
     * required-field check.
     */
    public static Parser<QueryRequest> parser = new AbstractParser<QueryRequest>() {
        public QueryRequest parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new QueryRequest(input, extensionRegistry);
        }
    };
    /**
     * Default instance whose header is Header's default instance and whose has bit is clear.
     */
    private static final QueryRequest defaultInstance = new QueryRequest(true);

    static {
        // Runs after construction because the boolean constructor does not set header, so this
        // gives the default instance Header's default instance instead of null.
        defaultInstance.initFields();
    }

    /**
     * -1 means not yet computed, 1 means initialized and 0 means not initialized; the code here
     * only ever stores -1 and 1.
     */
    private byte memoizedIsInitialized;
    /**
     * -1 until getSerializedSize first runs; it then holds the total, including unknown fields.
     */
    private int memoizedSerializedSize;
    private final UnknownFieldSet unknownFields;
    /**
     * Presence mask; bit 1 set means header was parsed or assigned.
     */
    int bitField;

    Header header;

    public static WrapperBuilder newBuilder() {
        return WrapperBuilder.create();
    }

    /**
     * Copies every set field of the given message into a fresh builder; toBuilder uses this.
     */
    public static WrapperBuilder newBuilderFrom(QueryRequest queryRequest) {
        return newBuilder().mergeFrom(queryRequest);
    }

    private void initFields() {
        // An unset header is Header's default instance, never null. Use hasHeader to tell an
        // absent header from an empty one.
        this.header = Header.getDefaultInstance();
    }

    /**
     * Sets only the memo fields and the unknown fields; header and bitField keep whatever is
     * assigned after construction returns.
     */
    QueryRequest(GeneratedMessage.Builder builder) {
        super(builder);
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = builder.getUnknownFields();
    }

    @Override
    public QueryRequest getDefaultInstanceForType() {
        return defaultInstance;
    }

    public Header getHeader() {
        return this.header;
    }

    @Override
    public WrapperBuilder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public WrapperBuilder toBuilder() {
        return newBuilderFrom(this);
    }

    public boolean hasHeader() {
        // Compares with 1 rather than testing for nonzero; both give the same answer because
        // header's bit is the lowest one.
        return (this.bitField & 1) == 1;
    }

    @Override // com.google.protobuf.Message
    public Parser<QueryRequest> getParserForType() {
        return parser;
    }

    @Override
    public int getSerializedSize() {
        int memoizedSize = this.memoizedSerializedSize;
        // A value of -1 means the size is not computed yet. Caching is valid because the message
        // does not change after construction.
        if (memoizedSize != -1) {
            return memoizedSize;
        }
        // With no header set, size stays 0, so a message with no header and no unknown fields
        // serializes to zero bytes.
        int size = 0;
        if ((this.bitField & 1) == 1) {
            // Includes the tag and the length prefix. It also computes the nested header's size.
            size = CodedOutputStream.computeMessageSize(1, this.header);
        }
        // Unknown fields are always counted, so a message that holds only unknown tags still has a
        // nonzero size.
        int serializedSize = size + getUnknownFields().getSerializedSize();
        this.memoizedSerializedSize = serializedSize;
        return serializedSize;
    }

    @Override // com.google.protobuf.GeneratedMessage
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    public static QueryRequest getDefaultInstance() {
        return defaultInstance;
    }

    @Override // com.google.protobuf.GeneratedMessage
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        // Makes sure the accessors for QueryRequest and WrapperBuilder are set up on this
        // YlappProto table before returning it.
        return YlappProto.getApolloVoiceAuthKeyReqFieldAccessorTable.ensureFieldAccessorsInitialized(QueryRequest.class, WrapperBuilder.class);
    }

    /**
     * Called only for the default instance; the boolean is never read and only keeps this
     * signature apart from the other constructors.
     */
    private QueryRequest(boolean z) {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    @Override
    public final boolean isInitialized() {
        // -1 falls through to the check below, which stores 1 so later calls return at once.
        byte b2 = this.memoizedIsInitialized;
        if (b2 == 1) {
            return true;
        }
        if (b2 == 0) {
            return false;
        }
        // Always true: the header's own initialization is not checked here.
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    @Override // com.google.protobuf.GeneratedMessage
    protected Message.Builder newBuilderForType(GeneratedMessage.BuilderParent builderParent) {
        // Routes the GeneratedMessage hook to newBuilderForParent, which hands the parent to
        // WrapperBuilder.
        return newBuilderForParent(builderParent);
    }

    @Override // com.google.protobuf.GeneratedMessage
    protected Object writeReplace() throws ObjectStreamException {
        // Leaves Java serialization handling to GeneratedMessage.
        return super.writeReplace();
    }

    protected WrapperBuilder newBuilderForParent(GeneratedMessage.BuilderParent builderParent) {
        return new WrapperBuilder(builderParent);
    }

    @Override // com.google.protobuf.MessageLite
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // Computes sizes before writing. writeMessage prefixes the header with its length.
        getSerializedSize();
        if ((this.bitField & 1) == 1) {
            // Written as tag 10 (field 1, wire type 2), followed by the header's length and then
            // its bytes.
            codedOutputStream.writeMessage(1, this.header);
        }
        getUnknownFields().writeTo(codedOutputStream);
    }

    private QueryRequest(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        // Called first so that a message with no header on the wire still returns Header's default
        // instance from getHeader.
        initFields();
        UnknownFieldSet.Builder newBuilder = UnknownFieldSet.newBuilder();
        boolean z = false;
        while (!z) {
            try {
                try {
                    int readTag = codedInputStream.readTag();
                    if (readTag == 0) {
                        z = true;
                    } else if (readTag == 10) {
                        HeaderBuilder builder = null;
                        // A repeated header occurrence is merged into the earlier one instead of
                        // replacing it.
                        if ((this.bitField & 1) == 1) {
                            builder = this.header.toBuilder();
                        }
                        // readMessage reads the length prefix and parses exactly that many bytes
                        // with Header.parser.
                        Header header2 = (Header) codedInputStream.readMessage(Header.parser, extensionRegistryLite);
                        this.header = header2;
                        if (builder != null) {
                            builder.mergeFrom(header2);
                            // buildPartial skips the required-field check, so a merged header with
                            // missing fields does not stop parsing.
                            this.header = builder.buildPartial();
                        }
                        // Set only after a header has been read, so a failure inside readMessage
                        // leaves the bit clear.
                        this.bitField |= 1;
                    } else if (!parseUnknownField(codedInputStream, newBuilder, extensionRegistryLite, readTag)) {
                        // A false result from parseUnknownField, which comes from an end-group
                        // tag, ends the loop just as tag 0 does.
                        z = true;
                    }
                } catch (InvalidProtocolBufferException e2) {
                    // Attaches the partly filled message so callers can see what was read before
                    // the failure.
                    throw e2.setUnfinishedMessage(this);
                } catch (IOException e3) {
                    throw new InvalidProtocolBufferException(e3.getMessage()).setUnfinishedMessage(this);
                }
            } catch (Throwable th) {
                // Unknown fields are frozen on both the success and failure paths.
                this.unknownFields = newBuilder.build();
                makeExtensionsImmutable();
                throw th;
            }
        }
        // Normal exit: the loop ended on tag 0 or on an end-group tag.
        this.unknownFields = newBuilder.build();
        makeExtensionsImmutable();
    }
}
