/*
 * Holds an immutable protobuf message with eight optional fields numbered 1 to 8, and each field
 * has its own presence bit in bitField. Parsing goes through the static parser into the private
 * stream constructor. That constructor reads tags until the input ends, stores each recognized
 * value with its bit, and collects every other field as unknown. getSerializedSize and writeTo
 * check the same bits in field order, so only present fields are written, followed by the kept
 * unknown fields. The size is cached on first use. Builders come from FriendInfoBuilder, and the
 * default instance has no bits set and every value zero or empty.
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

public final class FriendInfo extends GeneratedMessage implements ReportRecordOrBuilder {

    /**
     * Shared parser: parsePartialFrom hands the stream straight to the private parsing
     * constructor, and parseFrom(byte[]) below delegates to it.
     */
    public static Parser<FriendInfo> parser = new AbstractParser<FriendInfo>() {
        public FriendInfo parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new FriendInfo(input, extensionRegistry);
        }
    };
    /**
     * Built with the constructor that skips field setup; the static block that follows fills its
     * fields before getDefaultInstance can return it.
     */
    private static final FriendInfo defaultInstance = new FriendInfo(true);

    static {
        defaultInstance.initFields();
    }

    /**
     * Cache for isInitialized, where -1 means not yet checked and 1 means true.
     */
    private byte memoizedIsInitialized;
    /**
     * Cache for getSerializedSize, where -1 means not yet computed; because the message is
     * immutable, the first computed value stays valid.
     */
    private int memoizedSerializedSize;

    @Override
    public int getSerializedSize() {
        int memoizedSize = this.memoizedSerializedSize;
        if (memoizedSize != -1) {
            return memoizedSize;
        }
        int size = 0;
        // Each present field costs its tag plus its encoded value; for example, field 1 holding
        // 150 takes one tag byte and two varint bytes, 3 in all. This first branch assigns rather
        // than adds because size starts at 0.
        if ((this.bitField & 1) == 1) {
            size = CodedOutputStream.computeInt32Size(1, this.code);
        }
        if ((this.bitField & 2) == 2) {
            size += CodedOutputStream.computeUInt64Size(2, this.timestamp);
        }
        if ((this.bitField & 4) == 4) {
            size += CodedOutputStream.computeBytesSize(3, this.payload);
        }
        if ((this.bitField & 8) == 8) {
            size += CodedOutputStream.computeInt32Size(4, this.count);
        }
        if ((this.bitField & 16) == 16) {
            size += CodedOutputStream.computeInt32Size(5, this.total);
        }
        if ((this.bitField & 32) == 32) {
            size += CodedOutputStream.computeInt32Size(6, this.offset);
        }
        if ((this.bitField & 64) == 64) {
            size += CodedOutputStream.computeInt32Size(7, this.limit);
        }
        if ((this.bitField & 128) == 128) {
            size += CodedOutputStream.computeInt32Size(8, this.index);
        }
        // Unknown fields kept from parsing are counted as well, so they survive a parse-and-write
        // round trip.
        int serializedSize = size + getUnknownFields().getSerializedSize();
        this.memoizedSerializedSize = serializedSize;
        return serializedSize;
    }

    public static FriendInfo getDefaultInstance() {
        return defaultInstance;
    }

    /**
     * Resets both caches to unknown and takes the unknown fields gathered by the builder.
     */
    FriendInfo(GeneratedMessage.Builder builder) {
        super(builder);
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = builder.getUnknownFields();
    }

    @Override // com.google.protobuf.Message
    public Parser<FriendInfo> getParserForType() {
        return parser;
    }

    /**
     * Used only for the default instance; it leaves field values unset and relies on the static
     * block calling initFields.
     */
    private FriendInfo(boolean noInit) {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }
    private final UnknownFieldSet unknownFields;
    /**
     * Presence bits run from 1 for field 1 (code) to 128 for field 8 (index); a set bit means the
     * field is serialized even when its value is zero.
     */
    int bitField;
    int code;

    long timestamp;

    ByteString payload;

    int count;

    int total;

    int offset;

    int limit;

    int index;

    public static FriendInfoBuilder newBuilder() {
        return FriendInfoBuilder.create();
    }

    public static FriendInfoBuilder newBuilderFrom(FriendInfo friendInfo) {
        return newBuilder().mergeFrom(friendInfo);
    }

    /**
     * Sets values only and leaves bitField alone, so a field at its default still reads as absent
     * unless its bit is set.
     */
    private void initFields() {
        this.code = 0;
        this.timestamp = 0L;
        this.payload = ByteString.EMPTY;
        this.count = 0;
        this.total = 0;
        this.offset = 0;
        this.limit = 0;
        this.index = 0;
    }

    /**
     * This getter and the others like it return the stored value whether or not the matching
     * has-method is true, so an absent field reads as zero or empty.
     */
    public int getFriendStatus() {
        return this.code;
    }

    public long getRoleId() {
        return this.timestamp;
    }

    public ByteString getRoleName() {
        return this.payload;
    }

    @Override // com.google.protobuf.GeneratedMessage
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    public boolean hasCode() {
        return (this.bitField & 1) == 1;
    }

    public int getMentorFlag() {
        return this.count;
    }

    @Override
    public FriendInfo getDefaultInstanceForType() {
        return defaultInstance;
    }

    @Override
    public FriendInfoBuilder newBuilderForType() {
        return newBuilder();
    }

    public boolean hasTimestamp() {
        return (this.bitField & 2) == 2;
    }

    public int getFaceId() {
        return this.total;
    }

    @Override
    public FriendInfoBuilder toBuilder() {
        return newBuilderFrom(this);
    }

    public boolean hasPayload() {
        return (this.bitField & 4) == 4;
    }

    public int getGender() {
        return this.offset;
    }

    public boolean hasCount() {
        return (this.bitField & 8) == 8;
    }

    public int getGameOnline() {
        return this.limit;
    }

    public boolean hasTotal() {
        return (this.bitField & 16) == 16;
    }

    public int getLevel() {
        return this.index;
    }

    public boolean hasOffset() {
        return (this.bitField & 32) == 32;
    }

    public boolean hasLimit() {
        return (this.bitField & 64) == 64;
    }

    @Override // com.google.protobuf.GeneratedMessage
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        // Reflection-based access uses a table held by YlappProto, bound to this class and its
        // builder on first use.
        return YlappProto.friendChangeFieldAccessorTable.ensureFieldAccessorsInitialized(FriendInfo.class, FriendInfoBuilder.class);
    }

    @Override // com.google.protobuf.GeneratedMessage
    protected Message.Builder newBuilderForType(GeneratedMessage.BuilderParent builderParent) {
        return newBuilderForParent(builderParent);
    }

    @Override // com.google.protobuf.GeneratedMessage
    protected Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    public boolean hasLevel() {
        return (this.bitField & 128) == 128;
    }

    protected FriendInfoBuilder newBuilderForParent(GeneratedMessage.BuilderParent builderParent) {
        return new FriendInfoBuilder(builderParent);
    }

    @Override // com.google.protobuf.MessageLite
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // Computes and caches the size before any bytes are written; the writes below do not read
        // that cached value.
        getSerializedSize();
        // Writes in ascending field order, guarded by the same bits as getSerializedSize, so the
        // bytes written match the cached size.
        if ((this.bitField & 1) == 1) {
            codedOutputStream.writeInt32(1, this.code);
        }
        if ((this.bitField & 2) == 2) {
            codedOutputStream.writeUInt64(2, this.timestamp);
        }
        if ((this.bitField & 4) == 4) {
            codedOutputStream.writeBytes(3, this.payload);
        }
        if ((this.bitField & 8) == 8) {
            codedOutputStream.writeInt32(4, this.count);
        }
        if ((this.bitField & 16) == 16) {
            codedOutputStream.writeInt32(5, this.total);
        }
        if ((this.bitField & 32) == 32) {
            codedOutputStream.writeInt32(6, this.offset);
        }
        if ((this.bitField & 64) == 64) {
            codedOutputStream.writeInt32(7, this.limit);
        }
        if ((this.bitField & 128) == 128) {
            codedOutputStream.writeInt32(8, this.index);
        }
        getUnknownFields().writeTo(codedOutputStream);
    }

    private FriendInfo(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        // Starts every field from its default, so any field missing from the input reads as zero
        // or empty.
        initFields();
        UnknownFieldSet.Builder newBuilder = UnknownFieldSet.newBuilder();
        boolean z = false;
        while (!z) {
            try {
                try {
                    // A tag is the field number shifted left by 3, ORed with the wire type; for
                    // example, 26 is 3<<3|2 (length-delimited field 3) and 16 is 2<<3|0 (varint
                    // field 2). A tag of 0 means the input has ended.
                    int readTag = codedInputStream.readTag();
                    if (readTag == 0) {
                        z = true;
                    } else if (readTag == 8) {
                        // If a field number appears more than once, each branch overwrites the
                        // earlier value, so the last occurrence wins.
                        this.bitField |= 1;
                        this.code = codedInputStream.readInt32();
                    } else if (readTag == 16) {
                        this.bitField |= 2;
                        this.timestamp = codedInputStream.readUInt64();
                    } else if (readTag == 26) {
                        this.bitField |= 4;
                        this.payload = codedInputStream.readBytes();
                    } else if (readTag == 32) {
                        this.bitField |= 8;
                        this.count = codedInputStream.readInt32();
                    } else if (readTag == 40) {
                        this.bitField |= 16;
                        this.total = codedInputStream.readInt32();
                    } else if (readTag == 48) {
                        this.bitField |= 32;
                        this.offset = codedInputStream.readInt32();
                    } else if (readTag == 56) {
                        this.bitField |= 64;
                        this.limit = codedInputStream.readInt32();
                    } else if (readTag == 64) {
                        this.bitField |= 128;
                        this.index = codedInputStream.readInt32();
                    } else if (!parseUnknownField(codedInputStream, newBuilder, extensionRegistryLite, readTag)) {
                        z = true;
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Attaches the partly filled message so callers can inspect what was read
                    // before the error.
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e2) {
                    // Plain I/O errors are wrapped so callers only ever see
                    // InvalidProtocolBufferException.
                    throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
                }
            } catch (Throwable th) {
                // Even on failure, the collected unknown fields are stored and extensions frozen
                // before rethrowing, so the unfinished message attached to the exception is
                // complete in form.
                this.unknownFields = newBuilder.build();
                makeExtensionsImmutable();
                throw th;
            }
        }
        this.unknownFields = newBuilder.build();
        makeExtensionsImmutable();
    }

    @Override
    public final boolean isInitialized() {
        byte b2 = this.memoizedIsInitialized;
        if (b2 == 1) {
            return true;
        }
        if (b2 == 0) {
            return false;
        }
        // No field is required, so the first call stores 1 and returns true, and later calls
        // return true from the cache.
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    /**
     * Parses the whole array with the shared parser and throws InvalidProtocolBufferException on
     * malformed or truncated input.
     */
    public static FriendInfo parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return parser.parseFrom(bArr);
    }
}
