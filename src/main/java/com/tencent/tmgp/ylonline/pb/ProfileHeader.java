/*
 * Holds a small protobuf message of three optional scalars: an unsigned 64-bit value in field 1
 * and int32 values in fields 2 and 3. PARSER decodes a stream into a new instance through the
 * private constructor and keeps unrecognised fields, so writeTo can emit them again after the
 * known ones. Each field read sets one bit in bitField0, which the has methods, getSerializedSize
 * and writeTo all check, so a field that is present with the value zero is still written.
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

public final class ProfileHeader extends GeneratedMessage
  implements ProfileHeaderOrBuilder
{
  private static final ProfileHeader defaultInstance = new ProfileHeader(true);
  private final UnknownFieldSet unknownFields;
  public static Parser<ProfileHeader> PARSER = new AbstractParser<ProfileHeader>()
  {
    public ProfileHeader parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
    {
      return new ProfileHeader(input, extensionRegistry);
    }
  };

  static {
    defaultInstance.initFields();
  }

  /**
   * Bit 0x1 marks field 1 (timestamp), 0x2 marks field 2 (status), and 0x4 marks field 3 (level).
   */
  int bitField0;
  long timestamp;
  int status;
  int level;
  private byte memoizedIsInitialized;
  private int memoizedSerializedSize;

  private ProfileHeader(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    this.memoizedIsInitialized = -1;
    this.memoizedSerializedSize = -1;
    initFields();

    UnknownFieldSet.Builder unknown = UnknownFieldSet.newBuilder();
    int i = 0;

    try
    {
      while (i == 0)
      {
        int j = input.readTag();
        // Tags 8, 16 and 24 are fields 1, 2 and 3 with the varint wire type (field << 3 | 0); tag
        // 0 means the input is used up.
        switch (j)
        {
        case 0:
          i = 1;
          break;
        case 8:
          this.bitField0 |= 1;
          this.timestamp = input.readUInt64();
          break;
        case 16:
          this.bitField0 |= 2;
          this.status = input.readInt32();
          break;
        case 24:
          this.bitField0 |= 4;
          this.level = input.readInt32();
          break;
        default:
          // Unknown tags are kept in the unknown set; a false return from an end-group tag stops
          // the loop.
          if (!parseUnknownField(input, unknown, extensionRegistry, j))
            i = 1;
          break;
        }
      }
    }
    catch (InvalidProtocolBufferException e)
    {
      throw e.setUnfinishedMessage(this);
    }
    catch (IOException e)
    {
      throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
    }
    finally
    {
      // Runs even on error, so a message attached to an exception still has its unknown fields
      // set.
      this.unknownFields = unknown.build();
      makeExtensionsImmutable();
    }
  }

  ProfileHeader(GeneratedMessage.Builder builder)
  {
    super(builder);
    this.memoizedIsInitialized = -1;
    this.memoizedSerializedSize = -1;
    this.unknownFields = builder.getUnknownFields();
  }

  private ProfileHeader(boolean noInit) {
    this.memoizedIsInitialized = -1;
    this.memoizedSerializedSize = -1;
    this.unknownFields = UnknownFieldSet.getDefaultInstance();
  }

  public static ProfileHeader getDefaultInstance() {
    return defaultInstance;
  }

  public ProfileHeader getDefaultInstanceForType() {
    return defaultInstance;
  }

  public final UnknownFieldSet getUnknownFields() {
    return this.unknownFields;
  }

  public boolean hasTimestamp()
  {
    return (this.bitField0 & 0x1) == 1;
  }

  public long getTimestamp() {
    return this.timestamp;
  }

  public boolean hasStatus() {
    return (this.bitField0 & 0x2) == 2;
  }

  public int getStatus() {
    return this.status;
  }

  public boolean hasLevel() {
    return (this.bitField0 & 0x4) == 4;
  }

  public int getLevel() {
    return this.level;
  }

  private void initFields() {
    this.timestamp = 0L;
    this.status = 0;
    this.level = 0;
  }

  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
    return YlappProto.roleOnlineStatusChangeFieldAccessorTable
      .ensureFieldAccessorsInitialized(ProfileHeader.class, ProfileHeaderBuilder.class);
  }

  public Parser<ProfileHeader> getParserForType() {
    return PARSER;
  }

  /**
   * No field is required, so the first call caches 1 and every call returns true.
   */
  public final boolean isInitialized() {
    byte b = this.memoizedIsInitialized;
    if (b != 1) { if (b == 0) return false;
    } else
    {
      return true; }
    this.memoizedIsInitialized = 1;
    return true;
  }

  public void writeTo(CodedOutputStream output)
    throws IOException
  {
    // Fills the size cache before writing, as ProfileData does for its own output.
    getSerializedSize();
    if ((this.bitField0 & 0x1) == 1) {
      output.writeUInt64(1, this.timestamp);
    }
    if ((this.bitField0 & 0x2) == 2) {
      output.writeInt32(2, this.status);
    }
    if ((this.bitField0 & 0x4) == 4) {
      output.writeInt32(3, this.level);
    }
    getUnknownFields().writeTo(output);
  }

  /**
   * Example: with only level = 5 present, the total is 1 byte for tag 24 plus 1 varint byte, 2 in
   * all, plus any unknown fields, and the result is cached.
   */
  public int getSerializedSize() {
    int i = this.memoizedSerializedSize;
    if (i != -1) {
      return i;
    }
    i = 0;
    if ((this.bitField0 & 0x1) == 1) {
      i += CodedOutputStream.computeUInt64Size(1, this.timestamp);
    }
    if ((this.bitField0 & 0x2) == 2) {
      i += CodedOutputStream.computeInt32Size(2, this.status);
    }
    if ((this.bitField0 & 0x4) == 4) {
      i += CodedOutputStream.computeInt32Size(3, this.level);
    }
    i += getUnknownFields().getSerializedSize();
    this.memoizedSerializedSize = i;
    return i;
  }

  protected Object writeReplace() throws ObjectStreamException
  {
    return super.writeReplace();
  }

  /**
   * Parses a complete byte array and throws InvalidProtocolBufferException on malformed input.
   */
  public static ProfileHeader parseFrom(byte[] data) throws InvalidProtocolBufferException
  {
    return PARSER.parseFrom(data);
  }

  /**
   * Starts an empty builder and merges the given message's fields into it.
   */
  public static ProfileHeaderBuilder newBuilderFrom(ProfileHeader profileHeader) {
    return newBuilder().mergeFrom(profileHeader);
  }

  public static ProfileHeaderBuilder newBuilder() { return ProfileHeaderBuilder.create(); }

  public ProfileHeaderBuilder newBuilderForType() {
    return newBuilder();
  }

  public ProfileHeaderBuilder toBuilder() {
    return newBuilderFrom(this);
  }

  protected ProfileHeaderBuilder createBuilder(GeneratedMessage.BuilderParent parent) {
    return new ProfileHeaderBuilder(parent);
  }

  protected Message.Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
    return createBuilder(parent);
  }
}
