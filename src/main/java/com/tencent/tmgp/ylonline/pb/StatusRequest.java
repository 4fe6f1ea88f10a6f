/*
 * A message with no known fields, so its whole content is the unknown fields it holds.
 * StatusRequestBuilder makes one through buildPartial, which calls the builder constructor and
 * takes the builder's unknown fields. PARSER makes one through the stream constructor, which
 * stores every tag it meets as unknown. So a freshly built request with nothing merged in
 * serializes to zero bytes, and any parsed bytes are kept whole for re-emission. toBuilder
 * round-trips through the builder's mergeFrom.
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
 * The sign-in info request (SignupInfoReq). It has only the head, which is not sent.
 */
public final class StatusRequest extends GeneratedMessage {
	public static final Parser<StatusRequest> PARSER = new AbstractParser<StatusRequest>() {
		public StatusRequest parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return new StatusRequest(input, extensionRegistry);
		}
	};
	private static final StatusRequest defaultInstance = new StatusRequest();
	private UnknownFieldSet unknownFields = UnknownFieldSet.getDefaultInstance();

	private StatusRequest() {
	}

	/**
	 * Package-private, so only a builder in this package can make one. The builder's unknown
	 * fields become this message's content.
	 */
	StatusRequest(GeneratedMessage.Builder<?> builder) {
		super(builder);
		unknownFields = builder.getUnknownFields();
	}

	private StatusRequest(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
		UnknownFieldSet.Builder unknown = UnknownFieldSet.newBuilder();
		try {
			boolean done = false;
			while (!done) {
				int tag = input.readTag();
				switch (tag) {
				case 0:
					done = true;
					break;
				// Every non-zero tag counts as unknown here, so all input lands in unknownFields.
				default:
					done = !parseUnknownField(input, unknown, extensionRegistry, tag);
				}
			}
		} catch (InvalidProtocolBufferException e) {
			throw e.setUnfinishedMessage(this);
		} catch (IOException e) {
			throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
		} finally {
			unknownFields = unknown.build();
		}
	}

	public static StatusRequest getDefaultInstance() {
		return defaultInstance;
	}

	public StatusRequest getDefaultInstanceForType() {
		return defaultInstance;
	}

	/**
	 * Each call returns a new, empty builder that does not share state with this instance.
	 */
	public static StatusRequestBuilder newBuilder() {
		return StatusRequestBuilder.create();
	}

	public StatusRequestBuilder newBuilderForType() {
		return newBuilder();
	}

	/**
	 * Copying the unknown fields copies the entire content, since there are no declared fields.
	 */
	public StatusRequestBuilder toBuilder() {
		return newBuilder().mergeFrom(this);
	}

	protected StatusRequestBuilder newBuilderForType(GeneratedMessage.BuilderParent parent) {
		return new StatusRequestBuilder(parent);
	}

	public Parser<StatusRequest> getParserForType() {
		return PARSER;
	}

	public final UnknownFieldSet getUnknownFields() {
		return unknownFields;
	}

	public final boolean isInitialized() {
		return true;
	}

	public void writeTo(CodedOutputStream output) throws IOException {
		// Writes only the unknown fields. A built request with none produces an empty byte array.
		unknownFields.writeTo(output);
	}

	public int getSerializedSize() {
		int size = unknownFields.getSerializedSize();
		return size;
	}

	protected FieldAccessorTable internalGetFieldAccessorTable() {
		return YlappProto.signupInfoReqFieldAccessorTable;
	}
}
