/*
 * Protobuf message that declares no fields, so the stream constructor routes every tag into the
 * unknown-field set and writeTo writes that set back verbatim. It is built either by PARSER, by
 * ProfileRequestBuilder through the package-private constructor, or taken as the empty default
 * instance; toBuilder merges the unknown fields into a new builder. Both the message and its
 * builder report YlappProto.getCountryWarHistoryReqFieldAccessorTable for reflection.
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
 * The country war history request (GetCountryWarHistoryReq). It has only the head, which is not sent.
 */
public final class ProfileRequest extends GeneratedMessage {
	/**
	 * Parser shared by all instances and returned by getParserForType; no required-field check
	 * applies, since isInitialized always returns true.
	 */
	public static final Parser<ProfileRequest> PARSER = new AbstractParser<ProfileRequest>() {
		public ProfileRequest parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return new ProfileRequest(input, extensionRegistry);
		}
	};
	/**
	 * The default instance has the empty unknown set, so writing it produces no bytes.
	 */
	private static final ProfileRequest defaultInstance = new ProfileRequest();
	private UnknownFieldSet unknownFields = UnknownFieldSet.getDefaultInstance();

	private ProfileRequest() {
	}

	ProfileRequest(GeneratedMessage.Builder<?> builder) {
		super(builder);
		unknownFields = builder.getUnknownFields();
	}

	private ProfileRequest(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
		UnknownFieldSet.Builder unknown = UnknownFieldSet.newBuilder();
		try {
			boolean done = false;
			while (!done) {
				// The loop ends on tag 0 at end of input, or when parseUnknownField returns false
				// on an end-group tag; any field number that arrives is stored as unknown.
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
			// Runs whether parsing succeeds or throws, so a partial message attached to the
			// exception carries the tags read so far.
			unknownFields = unknown.build();
		}
	}

	public static ProfileRequest getDefaultInstance() {
		return defaultInstance;
	}

	public ProfileRequest getDefaultInstanceForType() {
		return defaultInstance;
	}

	public static ProfileRequestBuilder newBuilder() {
		return ProfileRequestBuilder.create();
	}

	public ProfileRequestBuilder newBuilderForType() {
		return newBuilder();
	}

	public ProfileRequestBuilder toBuilder() {
		return newBuilder().mergeFrom(this);
	}

	protected ProfileRequestBuilder newBuilderForType(GeneratedMessage.BuilderParent parent) {
		return new ProfileRequestBuilder(parent);
	}

	public Parser<ProfileRequest> getParserForType() {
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
		// Only unknown fields contribute, so an empty request is 0 bytes long.
		int size = unknownFields.getSerializedSize();
		return size;
	}

	protected FieldAccessorTable internalGetFieldAccessorTable() {
		return YlappProto.getCountryWarHistoryReqFieldAccessorTable;
	}
}
