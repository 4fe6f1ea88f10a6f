/*
 * A message with no declared fields, bound to the getCountryWarStatisticReq accessor table: every
 * tag it reads is kept as an unknown field and written back unchanged. It is created as the empty
 * default instance, by PARSER from bytes, or by GiftRequestBuilder through the builder
 * constructor. Its wire size is exactly the size of those unknown fields, so the default instance
 * serializes to zero bytes.
 */
package com.tencent.tmgp.ylonline.pb;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

/**
 * The country war statistic request (GetCountryWarStatisticReq). It has only the head, which is not sent.
 */
public final class GiftRequest extends GeneratedMessage {
	public static final Parser<GiftRequest> PARSER = new AbstractParser<GiftRequest>() {
		public GiftRequest parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return new GiftRequest(input, extensionRegistry);
		}
	};
	private static final GiftRequest defaultInstance = new GiftRequest();
	private UnknownFieldSet unknownFields = UnknownFieldSet.getDefaultInstance();

	private GiftRequest() {
	}

	/**
	 * Called from GiftRequestBuilder.buildPartial; the builder's unknown fields become the whole
	 * content.
	 */
	GiftRequest(GeneratedMessage.Builder<?> builder) {
		super(builder);
		unknownFields = builder.getUnknownFields();
	}

	/**
	 * No tag has its own case, so everything except end of input lands in unknown.
	 */
	private GiftRequest(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
		UnknownFieldSet.Builder unknown = UnknownFieldSet.newBuilder();
		try {
			boolean done = false;
			while (!done) {
				int tag = input.readTag();
				switch (tag) {
				case 0:
					done = true;
					break;
				default:
					done = !parseUnknownField(input, unknown, extensionRegistry, tag);
				}
			}
		} catch (InvalidProtocolBufferException e) {
			// The partly read message goes with the exception, and the finally block keeps
			// whatever unknown fields were read.
			throw e.setUnfinishedMessage(this);
		} catch (IOException e) {
			throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
		} finally {
			unknownFields = unknown.build();
		}
	}

	public static GiftRequest getDefaultInstance() {
		return defaultInstance;
	}

	public GiftRequest getDefaultInstanceForType() {
		return defaultInstance;
	}

	public static GiftRequestBuilder newBuilder() {
		return GiftRequestBuilder.create();
	}

	public GiftRequestBuilder newBuilderForType() {
		return newBuilder();
	}

	/**
	 * The new builder starts with this message's unknown fields.
	 */
	public GiftRequestBuilder toBuilder() {
		return newBuilder().mergeFrom(this);
	}

	protected GiftRequestBuilder newBuilderForType(GeneratedMessage.BuilderParent parent) {
		return new GiftRequestBuilder(parent);
	}

	public Parser<GiftRequest> getParserForType() {
		return PARSER;
	}

	public final UnknownFieldSet getUnknownFields() {
		return unknownFields;
	}

	public final boolean isInitialized() {
		return true;
	}

	public void writeTo(CodedOutputStream output) throws IOException {
		unknownFields.writeTo(output);
	}

	/**
	 * Zero for the default instance, whose unknown set is the library's empty default.
	 */
	public int getSerializedSize() {
		int size = unknownFields.getSerializedSize();
		return size;
	}

	protected FieldAccessorTable internalGetFieldAccessorTable() {
		return YlappProto.getCountryWarStatisticReqFieldAccessorTable;
	}
}
