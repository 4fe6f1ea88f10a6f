/*
 * Immutable protobuf message with one optional field, a nested Header at field number 1, plus any
 * unknown fields preserved from parsing. Instances come from the static parser, which runs the
 * private streaming constructor, or from a HeartBeatReqBuilder. Once built nothing changes, so the
 * serialized size and the initialization result are cached on first use. bitField0_ records
 * whether info was present, and serialization writes info only when that bit is set. The default
 * instance is created in the static block at the end of the class; static initializers run in
 * textual order, so parser is assigned before it.
 */
package com.tencent.tmgp.ylonline.pb;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.ObjectStreamException;

public final class HeartBeatReqFactory extends com.google.protobuf.GeneratedMessage implements InfoAckOrBuilder {
    // Use HeartBeatReqFactory.newBuilder() to construct.
    HeartBeatReqFactory(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
        super(builder);
        // Keeps the builder's unknown fields so they are written back out by writeTo.
        this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Used only by the static block; the flag is ignored and nothing is parsed.
     */
    private HeartBeatReqFactory(boolean noInit) { this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance(); }
    
    private static final HeartBeatReqFactory defaultInstance;
    public static HeartBeatReqFactory getDefaultInstance() {
        return defaultInstance;
    }
    
    
    public HeartBeatReqFactory getDefaultInstanceForType() {
        return defaultInstance;
    }
    
     public static HeartBeatReqBuilder newBuilder() { return HeartBeatReqBuilder.create(); }
    public HeartBeatReqBuilder newBuilderForType() { return newBuilder(); }
    /**
     * Copies the prototype's fields into a fresh builder through mergeFrom; toBuilder relies on
     * this to hand out an editable copy of this message.
     */
    public static HeartBeatReqBuilder newBuilder(HeartBeatReqFactory prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public HeartBeatReqBuilder toBuilder() { return newBuilder(this); }
    
    public static com.google.protobuf.Parser<HeartBeatReqFactory> parser =
            new com.google.protobuf.AbstractParser<HeartBeatReqFactory>() {
              public HeartBeatReqFactory parsePartialFrom(
                      com.google.protobuf.CodedInputStream input,
                      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                      throws com.google.protobuf.InvalidProtocolBufferException {
                return new HeartBeatReqFactory(input, extensionRegistry);
              }
            };
    
    @java.lang.Override
    public com.google.protobuf.Parser<HeartBeatReqFactory> getParserForType() {
      return parser;
    }
    /**
     * Bit 0x1 marks info as present; when clear, info is left out of both writeTo and
     * getSerializedSize.
     */
    int bitField0_;
    Header info;
    public Header getInfo() {
        return info;
    }
    public boolean hasInfo() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    
    
    /**
     * Gives info the Header default before parsing, so an absent field still reads as a non-null
     * message.
     */
    private void initFields() {
        info = Header.getDefaultInstance();
    }
    
    
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      // A cached 1 or 0 is returned directly; on the first call no field is checked, 1 is cached
      // and true is returned.
      if (isInitialized != -1) return isInitialized == 1;
     
      memoizedIsInitialized = 1;
      return true;
    }
    
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Fills the size caches before writing, so the nested Header's length prefix uses its
      // memoized size.
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeMessage(1, info);
      }
      getUnknownFields().writeTo(output);
    }
    
    /**
     * -1 is the not-yet-computed marker; the cached value stays valid because the message never
     * changes after construction.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, info);
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }
    
    private final com.google.protobuf.UnknownFieldSet unknownFields;
    @Override
    public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }
    
    private HeartBeatReqFactory(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        initFields();
        UnknownFieldSet.Builder unknownFieldBuilder = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // Each tag packs the field number and wire type as number << 3 | type; a 0 tag
                // marks the end of input.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Tag 10 is field 1, length-delimited. A repeated occurrence is merged into
                    // the Header already read, so sub-fields from both occurrences survive.
                    case 10: {
                        HeaderBuilder subBuilder = null;
                        if (((bitField0_ & 0x00000001) == 0x00000001)) {
                            subBuilder = info.toBuilder();
                        }
                        info = input.readMessage(Header.parser, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(info);
                            info = subBuilder.buildPartial();
                        }
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    // Unknown tags are kept for re-serialization; parseUnknownField returns false
                    // on an end-group tag, which stops the loop.
                    default:
                        if (!parseUnknownField(input, unknownFieldBuilder, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partial message so the caller can inspect whatever was decoded before
            // the error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Other I/O failures are rewrapped so parse callers only need to handle
            // InvalidProtocolBufferException.
            throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs even when parsing fails, so the partial message attached to the exception has a
            // built unknown-field set.
            this.unknownFields = unknownFieldBuilder.build();
            makeExtensionsImmutable();
        }
    }

   
    @java.lang.Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      // Reflection accessors are taken from YlappProto's heartBeatReqFieldAccessorTable and bound
      // lazily to this class and its builder.
      return YlappProto.heartBeatReqFieldAccessorTable.ensureFieldAccessorsInitialized(
              HeartBeatReqFactory.class, HeartBeatReqBuilder.class);
    }

    @Override
    protected Message.Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
        // The protobuf runtime calls this for builders nested under a parent; it delegates to
        // createBuilder.
        return createBuilder(parent);
    }

    @Override
    protected Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }
 
    protected HeartBeatReqBuilder createBuilder(
            com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      return new HeartBeatReqBuilder(parent);
    }
   
      
    static {
        // The default instance has every field at its default and no presence bit set.
        defaultInstance = new HeartBeatReqFactory(true);
        defaultInstance.initFields();
    }
}
