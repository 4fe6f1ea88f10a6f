/*
 * A request message with no fields of its own. Parsing keeps every field it reads as an unknown
 * field, and writing sends back only those unknown fields. A freshly built request therefore
 * serializes to zero bytes. Building goes through ChannelRequestBuilder, which carries over
 * nothing but unknown fields.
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
 * The country war info request (GetCountryWarInfoReq). It has only the head, which is not sent.
 */
public final class ChannelRequest extends GeneratedMessage {
	public static final Parser<ChannelRequest> PARSER = new AbstractParser<ChannelRequest>() {
		public ChannelRequest parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return new ChannelRequest(input, extensionRegistry);
		}
	};
	/**
	 * The default instance has empty unknown fields and is what getDefaultInstance and the
	 * builders return as the type's default.
	 */
	private static final ChannelRequest defaultInstance = new ChannelRequest();
	private UnknownFieldSet unknownFields = UnknownFieldSet.getDefaultInstance();

	private ChannelRequest() {
	}

	ChannelRequest(GeneratedMessage.Builder<?> builder) {
		super(builder);
		unknownFields = builder.getUnknownFields();
	}

	private ChannelRequest(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
		UnknownFieldSet.Builder unknown = UnknownFieldSet.newBuilder();
		try {
			boolean done = false;
			while (!done) {
				// readTag returns 0 at the end of the input, which is what ends the loop.
				int tag = input.readTag();
				switch (tag) {
				case 0:
					done = true;
					break;
				default:
					// Every field is unknown to this message; parseUnknownField returns false at
					// an end-group tag, which also ends the loop.
					done = !parseUnknownField(input, unknown, extensionRegistry, tag);
				}
			}
		} catch (InvalidProtocolBufferException e) {
			// The message parsed so far is attached to the error for callers that want it.
			throw e.setUnfinishedMessage(this);
		} catch (IOException e) {
			throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
		} finally {
			// Runs in finally, so the fields read before an error are still kept.
			unknownFields = unknown.build();
		}
	}

	public static ChannelRequest getDefaultInstance() {
		return defaultInstance;
	}

	public ChannelRequest getDefaultInstanceForType() {
		return defaultInstance;
	}

	public static ChannelRequestBuilder newBuilder() {
		return ChannelRequestBuilder.create();
	}

	public ChannelRequestBuilder newBuilderForType() {
		return newBuilder();
	}

	public ChannelRequestBuilder toBuilder() {
		return newBuilder().mergeFrom(this);
	}

	protected ChannelRequestBuilder newBuilderForType(GeneratedMessage.BuilderParent parent) {
		return new ChannelRequestBuilder(parent);
	}

	public Parser<ChannelRequest> getParserForType() {
		return PARSER;
	}

	public final UnknownFieldSet getUnknownFields() {
		return unknownFields;
	}

	public final boolean isInitialized() {
		// There are no required fields, so the request is always initialized.
		return true;
	}

	public void writeTo(CodedOutputStream output) throws IOException {
		unknownFields.writeTo(output);
	}

	public int getSerializedSize() {
		int size = unknownFields.getSerializedSize();
		return size;
	}

	protected FieldAccessorTable internalGetFieldAccessorTable() {
		return YlappProto.getCountryWarInfoReqFieldAccessorTable;
	}
}
