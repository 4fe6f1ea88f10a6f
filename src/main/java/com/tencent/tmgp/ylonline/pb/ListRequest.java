/*
 * Protobuf message with no declared fields. Parsing stores every tag it reads in an unknown-field
 * set, and writing emits that set back unchanged, so bytes this class does not understand survive
 * a parse-and-write round trip. Instances come from PARSER, from a ListRequestBuilder through the
 * package-private builder constructor, or as the shared empty default instance; toBuilder copies
 * the unknown fields into a fresh builder. Reflection goes through
 * YlappProto.signupReqFieldAccessorTable, which the builder returns as well.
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
 * The sign-in request (SignupReq). It has only the head, which is not sent.
 */
public final class ListRequest extends GeneratedMessage {
	/**
	 * Shared parser for this type, which getParserForType also returns; every message it yields
	 * counts as complete because isInitialized always returns true.
	 */
	public static final Parser<ListRequest> PARSER = new AbstractParser<ListRequest>() {
		public ListRequest parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return new ListRequest(input, extensionRegistry);
		}
	};
	/**
	 * Made by the no-argument constructor, so its unknown set is the empty default and it
	 * serializes to zero bytes.
	 */
	private static final ListRequest defaultInstance = new ListRequest();
	private UnknownFieldSet unknownFields = UnknownFieldSet.getDefaultInstance();

	private ListRequest() {
	}

	ListRequest(GeneratedMessage.Builder<?> builder) {
		super(builder);
		unknownFields = builder.getUnknownFields();
	}

	private ListRequest(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
		UnknownFieldSet.Builder unknown = UnknownFieldSet.newBuilder();
		try {
			boolean done = false;
			while (!done) {
				// Reading stops at tag 0 (end of input) or when parseUnknownField returns false,
				// which it does on an end-group tag; every other tag, whatever its field number,
				// is kept as unknown.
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
			throw e.setUnfinishedMessage(this);
		} catch (IOException e) {
			throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
		} finally {
			// Runs on both success and failure, so the message attached to a thrown exception
			// still holds the tags read before the error.
			unknownFields = unknown.build();
		}
	}

	public static ListRequest getDefaultInstance() {
		return defaultInstance;
	}

	public ListRequest getDefaultInstanceForType() {
		return defaultInstance;
	}

	public static ListRequestBuilder newBuilder() {
		return ListRequestBuilder.create();
	}

	public ListRequestBuilder newBuilderForType() {
		return newBuilder();
	}

	public ListRequestBuilder toBuilder() {
		return newBuilder().mergeFrom(this);
	}

	protected ListRequestBuilder newBuilderForType(GeneratedMessage.BuilderParent parent) {
		return new ListRequestBuilder(parent);
	}

	public Parser<ListRequest> getParserForType() {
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

	public int getSerializedSize() {
		// The size is that of the unknown set alone, so the default instance gives 0.
		int size = unknownFields.getSerializedSize();
		return size;
	}

	protected FieldAccessorTable internalGetFieldAccessorTable() {
		return YlappProto.signupReqFieldAccessorTable;
	}
}
