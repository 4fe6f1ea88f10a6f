/*
 * Holds one decoded protobuf message with seventeen fields: a nested message in field 1, a bytes
 * value in field 4, a repeated list of FriendEntry messages in field 16, and int32 or unsigned
 * 64-bit scalars in the rest. Data comes in either through PARSER, which runs the stream
 * constructor tag by tag, or through a builder passed to the package constructor, and is then read
 * through the has and get accessors. Each singular field that is present sets one bit in
 * bitField0. writeTo and getSerializedSize both read those bits, emit fields in ascending field
 * number, and end with any unknown fields kept from parsing.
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
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ProfileData extends GeneratedMessage
  implements ProfileDataOrBuilder
{
  /**
   * Shared empty instance returned by getDefaultInstance; the boolean constructor leaves its
   * fields unset, so the static block below fills them through initFields.
   */
  private static final ProfileData defaultInstance = new ProfileData(true);
  private final UnknownFieldSet unknownFields;
  /**
   * parsePartialFrom builds the message without a required-field check; the parseFrom methods
   * inherited from AbstractParser add that check through isInitialized.
   */
  public static Parser<ProfileData> PARSER = new AbstractParser<ProfileData>()
  {
    public ProfileData parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
    {
      return new ProfileData(input, extensionRegistry);
    }
  };

  static {
    defaultInstance.initFields();
  }

  /**
   * Presence bits for the singular fields: 0x1 is field 1 through 0x4000 for field 15, and 0x8000
   * is field 17, because the repeated items field has no bit and counts as present when its list
   * is non-empty.
   */
  int bitField0;
  DeviceInfo header;
  int rank;
  long sequence;
  ByteString payload;
  int code;
  long offset;
  long startTime;
  List<FriendEntry> items;
  long expireTime;
  int type;
  int status;
  int slot;
  long total;
  int version;
  int limit;
  int queue;
  int flags;
  /**
   * -1 means not yet computed; isInitialized caches 1 here, and getSerializedSize caches its byte
   * count in the field below.
   */
  private byte memoizedIsInitialized;
  private int memoizedSerializedSize;

  private ProfileData(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    this.memoizedIsInitialized = -1;
    this.memoizedSerializedSize = -1;
    // Defaults are set first, so any field missing from the stream reads as zero, empty bytes, the
    // default nested message or an empty list.
    initFields();

    UnknownFieldSet.Builder unknown = UnknownFieldSet.newBuilder();
    // Becomes nonzero to end the loop, either at tag 0 (end of input) or when parseUnknownField
    // meets an end-group tag.
    int i = 0;
    // set once the items list has been replaced by a mutable list
    int mutableBitField0 = 0;

    try
    {
      while (i == 0)
      {
        int j = input.readTag();
        // Each tag is the field number shifted left by three, plus the wire type: 10 = 1<<3|2 is
        // field 1 length-delimited, 16 = 2<<3|0 is field 2 as a varint, and 130 = 16<<3|2 is the
        // repeated field 16.
        switch (j)
        {
        case 0:
          i = 1;
          break;
        case 10:
          DeviceInfoBuilder headerBuilder = null;
          // If field 1 was already read, the new occurrence is merged into the earlier one instead
          // of replacing it, which is the protobuf rule for a singular message field that appears
          // more than once.
          if ((this.bitField0 & 0x1) == 1)
            headerBuilder = this.header.toBuilder();
          this.header = input.readMessage(DeviceInfo.parser, extensionRegistry);
          if (headerBuilder != null)
          {
            headerBuilder.mergeFrom(this.header);
            this.header = headerBuilder.buildPartial();
          }
          this.bitField0 |= 1;

          break;
        case 16:
          this.bitField0 |= 2;
          this.sequence = input.readUInt64();
          break;
        case 24:
          this.bitField0 |= 4;
          this.code = input.readInt32();
          break;
        case 34:
          this.bitField0 |= 8;
          this.payload = input.readBytes();
          break;
        case 40:
          this.bitField0 |= 16;
          this.slot = input.readInt32();
          break;
        case 48:
          this.bitField0 |= 32;
          this.rank = input.readInt32();
          break;
        case 56:
          this.bitField0 |= 64;
          this.type = input.readInt32();
          break;
        case 64:
          this.bitField0 |= 128;
          this.status = input.readInt32();
          break;
        case 72:
          this.bitField0 |= 256;
          this.flags = input.readInt32();
          break;
        case 80:
          this.bitField0 |= 512;
          this.limit = input.readInt32();
          break;
        case 88:
          this.bitField0 |= 1024;
          this.expireTime = input.readUInt64();
          break;
        case 96:
          this.bitField0 |= 2048;
          this.startTime = input.readUInt64();
          break;
        case 104:
          this.bitField0 |= 4096;
          this.queue = input.readInt32();
          break;
        case 112:
          this.bitField0 |= 8192;
          this.offset = input.readUInt64();
          break;
        case 120:
          this.bitField0 |= 16384;
          this.total = input.readUInt64();
          break;
        case 130:
          // The first entry swaps the shared empty list for a new ArrayList, and later entries are
          // appended in stream order; this local flag is separate from bit 0x8000 of bitField0,
          // which tracks version.
          if ((mutableBitField0 & 0x8000) != 32768)
          {
            this.items = new ArrayList();
            mutableBitField0 |= 32768;
          }
          this.items.add(input.readMessage(FriendEntry.PARSER, extensionRegistry));
          break;
        case 136:
          this.bitField0 |= 32768;
          this.version = input.readInt32();
          break;
        default:
          // Unrecognised fields are kept in the unknown set so writeTo emits them again. A false
          // return (end-group tag) stops the loop.
          if (!parseUnknownField(input, unknown, extensionRegistry, j))
            i = 1;
          break;
        }
      }
    }
    catch (InvalidProtocolBufferException e)
    {
      // The partly filled message is attached, so a caller can see what was read before the error.
      throw e.setUnfinishedMessage(this);
    }
    catch (IOException e)
    {
      throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
    }
    finally
    {
      // Runs on both success and failure, so the items list and unknown fields are sealed even on
      // a message attached to an exception.
      if ((mutableBitField0 & 0x8000) == 32768)
        this.items = Collections.unmodifiableList(this.items);
      this.unknownFields = unknown.build();
      makeExtensionsImmutable();
    }
  }

  /**
   * Takes the unknown fields from the builder; both memo fields start at -1, so size and
   * initialization are worked out on first use.
   */
  ProfileData(GeneratedMessage.Builder builder)
  {
    super(builder);
    this.memoizedIsInitialized = -1;
    this.memoizedSerializedSize = -1;
    this.unknownFields = builder.getUnknownFields();
  }

  /**
   * Reads nothing; the flag argument only selects this overload for building the default instance.
   */
  private ProfileData(boolean noInit) {
    this.memoizedIsInitialized = -1;
    this.memoizedSerializedSize = -1;
    this.unknownFields = UnknownFieldSet.getDefaultInstance();
  }

  public static ProfileData getDefaultInstance() {
    return defaultInstance;
  }

  public ProfileData getDefaultInstanceForType() {
    return defaultInstance;
  }

  public final UnknownFieldSet getUnknownFields() {
    return this.unknownFields;
  }

  public boolean hasHeader()
  {
    return (this.bitField0 & 0x1) == 1;
  }

  public DeviceInfo getHeader() {
    return this.header;
  }

  public boolean hasSequence() {
    return (this.bitField0 & 0x2) == 2;
  }

  public long getSequence() {
    return this.sequence;
  }

  public boolean hasCode() {
    return (this.bitField0 & 0x4) == 4;
  }

  public int getCode() {
    return this.code;
  }

  public boolean hasPayload() {
    return (this.bitField0 & 0x8) == 8;
  }

  public ByteString getPayload() {
    return this.payload;
  }

  public boolean hasSlot() {
    return (this.bitField0 & 0x10) == 16;
  }

  public int getSlot() {
    return this.slot;
  }

  public boolean hasRank() {
    return (this.bitField0 & 0x20) == 32;
  }

  public int getRank() {
    return this.rank;
  }

  public boolean hasType() {
    return (this.bitField0 & 0x40) == 64;
  }

  public int getType() {
    return this.type;
  }

  public boolean hasStatus() {
    return (this.bitField0 & 0x80) == 128;
  }

  public int getStatus() {
    return this.status;
  }

  public boolean hasFlags() {
    return (this.bitField0 & 0x100) == 256;
  }

  public int getFlags() {
    return this.flags;
  }

  public boolean hasLimit() {
    return (this.bitField0 & 0x200) == 512;
  }

  public int getLimit() {
    return this.limit;
  }

  public boolean hasExpireTime() {
    return (this.bitField0 & 0x400) == 1024;
  }

  public long getExpireTime() {
    return this.expireTime;
  }

  public boolean hasStartTime() {
    return (this.bitField0 & 0x800) == 2048;
  }

  public long getStartTime() {
    return this.startTime;
  }

  public boolean hasQuota() {
    return (this.bitField0 & 0x1000) == 4096;
  }

  /**
   * Returns the field 13 value held in queue, whose presence bit is 0x1000.
   */
  public int getQuota() {
    return this.queue;
  }

  public boolean hasOffset() {
    return (this.bitField0 & 0x2000) == 8192;
  }

  public long getOffset() {
    return this.offset;
  }

  public boolean hasTotal() {
    return (this.bitField0 & 0x4000) == 16384;
  }

  public long getTotal() {
    return this.total;
  }

  /**
   * Returns the stored list itself; after parsing or initFields it is unmodifiable, and it is
   * empty when field 16 never appeared.
   */
  public List<FriendEntry> getItemsList() {
    return this.items;
  }

  public int getItemsCount() {
    return this.items.size();
  }

  public boolean hasVersion() {
    return (this.bitField0 & 0x8000) == 32768;
  }

  public int getVersion() {
    return this.version;
  }

  private void initFields() {
    this.header = DeviceInfo.getDefaultInstance();
    this.sequence = 0L;
    this.code = 0;
    this.payload = ByteString.EMPTY;
    this.slot = 0;
    this.rank = 0;
    this.type = 0;
    this.status = 0;
    this.flags = 0;
    this.limit = 0;
    this.expireTime = 0L;
    this.startTime = 0L;
    this.queue = 0;
    this.offset = 0L;
    this.total = 0L;
    this.items = Collections.emptyList();
    this.version = 0;
  }

  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
    return YlappProto.roleLoginRspFieldAccessorTable
      .ensureFieldAccessorsInitialized(ProfileData.class, ProfileDataBuilder.class);
  }

  public Parser<ProfileData> getParserForType() {
    return PARSER;
  }

  /**
   * No field is checked, so the first call caches 1 and later calls return true straight from the
   * cache.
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

  public void writeTo(CodedOutputStream output) throws IOException
  {
    // Computes and caches sizes first; the nested messages written below with length prefixes
    // reuse their own cached sizes.
    getSerializedSize();
    if ((this.bitField0 & 0x1) == 1) {
      output.writeMessage(1, this.header);
    }
    if ((this.bitField0 & 0x2) == 2) {
      output.writeUInt64(2, this.sequence);
    }
    if ((this.bitField0 & 0x4) == 4) {
      output.writeInt32(3, this.code);
    }
    if ((this.bitField0 & 0x8) == 8) {
      output.writeBytes(4, this.payload);
    }
    if ((this.bitField0 & 0x10) == 16) {
      output.writeInt32(5, this.slot);
    }
    if ((this.bitField0 & 0x20) == 32) {
      output.writeInt32(6, this.rank);
    }
    if ((this.bitField0 & 0x40) == 64) {
      output.writeInt32(7, this.type);
    }
    if ((this.bitField0 & 0x80) == 128) {
      output.writeInt32(8, this.status);
    }
    if ((this.bitField0 & 0x100) == 256) {
      output.writeInt32(9, this.flags);
    }
    if ((this.bitField0 & 0x200) == 512) {
      output.writeInt32(10, this.limit);
    }
    if ((this.bitField0 & 0x400) == 1024) {
      output.writeUInt64(11, this.expireTime);
    }
    if ((this.bitField0 & 0x800) == 2048) {
      output.writeUInt64(12, this.startTime);
    }
    if ((this.bitField0 & 0x1000) == 4096) {
      output.writeInt32(13, this.queue);
    }
    if ((this.bitField0 & 0x2000) == 8192) {
      output.writeUInt64(14, this.offset);
    }
    if ((this.bitField0 & 0x4000) == 16384) {
      output.writeUInt64(15, this.total);
    }
    // Each entry is written under field 16, in list order, between fields 15 and 17, so the output
    // stays in ascending field number.
    for (int i = 0; i < this.items.size(); i++) {
      output.writeMessage(16, this.items.get(i));
    }
    if ((this.bitField0 & 0x8000) == 32768) {
      output.writeInt32(17, this.version);
    }
    // Fields from parsing that this class does not know are written back as they were, after all
    // known fields.
    getUnknownFields().writeTo(output);
  }

  public int getSerializedSize() {
    int i = this.memoizedSerializedSize;
    // Returns the cached total; the fields are set only during construction in this class, so one
    // computation serves all later calls.
    if (i != -1) { return i; }
    i = 0;
    // Each present field adds its tag size plus its encoded value size; for example, code = 1 adds
    // one byte for tag 24 and one varint byte, 2 in all, while a negative int32 takes 10 value
    // bytes.
    if ((this.bitField0 & 0x1) == 1) {
      i += CodedOutputStream.computeMessageSize(1, this.header);
    }
    if ((this.bitField0 & 0x2) == 2) {
      i += CodedOutputStream.computeUInt64Size(2, this.sequence);
    }
    if ((this.bitField0 & 0x4) == 4) {
      i += CodedOutputStream.computeInt32Size(3, this.code);
    }
    if ((this.bitField0 & 0x8) == 8) {
      i += CodedOutputStream.computeBytesSize(4, this.payload);
    }
    if ((this.bitField0 & 0x10) == 16) {
      i += CodedOutputStream.computeInt32Size(5, this.slot);
    }
    if ((this.bitField0 & 0x20) == 32) {
      i += CodedOutputStream.computeInt32Size(6, this.rank);
    }
    if ((this.bitField0 & 0x40) == 64) {
      i += CodedOutputStream.computeInt32Size(7, this.type);
    }
    if ((this.bitField0 & 0x80) == 128) {
      i += CodedOutputStream.computeInt32Size(8, this.status);
    }
    if ((this.bitField0 & 0x100) == 256) {
      i += CodedOutputStream.computeInt32Size(9, this.flags);
    }
    if ((this.bitField0 & 0x200) == 512) {
      i += CodedOutputStream.computeInt32Size(10, this.limit);
    }
    if ((this.bitField0 & 0x400) == 1024) {
      i += CodedOutputStream.computeUInt64Size(11, this.expireTime);
    }
    if ((this.bitField0 & 0x800) == 2048) {
      i += CodedOutputStream.computeUInt64Size(12, this.startTime);
    }
    if ((this.bitField0 & 0x1000) == 4096) {
      i += CodedOutputStream.computeInt32Size(13, this.queue);
    }
    if ((this.bitField0 & 0x2000) == 8192) {
      i += CodedOutputStream.computeUInt64Size(14, this.offset);
    }
    if ((this.bitField0 & 0x4000) == 16384) {
      i += CodedOutputStream.computeUInt64Size(15, this.total);
    }
    for (int j = 0; j < this.items.size(); j++) {
      i += CodedOutputStream.computeMessageSize(16, (MessageLite)this.items.get(j));
    }
    if ((this.bitField0 & 0x8000) == 32768) {
      i += CodedOutputStream.computeInt32Size(17, this.version);
    }
    i += getUnknownFields().getSerializedSize();
    this.memoizedSerializedSize = i;
    return i;
  }

  /**
   * Hands Java serialization to the replacement object supplied by the base class.
   */
  protected Object writeReplace() throws ObjectStreamException
  {
    return super.writeReplace();
  }

  /**
   * Parses a complete byte array and throws InvalidProtocolBufferException on malformed input.
   */
  public static ProfileData parseFrom(byte[] data) throws InvalidProtocolBufferException
  {
    return PARSER.parseFrom(data);
  }

  /**
   * Starts an empty builder and merges the given message's fields into it.
   */
  public static ProfileDataBuilder newBuilderFrom(ProfileData profileData) {
    return newBuilder().mergeFrom(profileData);
  }

  public static ProfileDataBuilder newBuilder() { return ProfileDataBuilder.create(); }

  public ProfileDataBuilder newBuilderForType() {
    return newBuilder();
  }

  public ProfileDataBuilder toBuilder() {
    return newBuilderFrom(this);
  }

  protected ProfileDataBuilder createBuilder(GeneratedMessage.BuilderParent parent) {
    return new ProfileDataBuilder(parent);
  }

  protected Message.Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
    return createBuilder(parent);
  }
}
