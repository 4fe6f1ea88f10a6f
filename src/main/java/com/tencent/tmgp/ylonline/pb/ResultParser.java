/*
 * Parser for Result that passes the coded stream and extension registry to the Result stream
 * constructor, which does all of the field decoding.
 */
package com.tencent.tmgp.ylonline.pb;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * The parser of Result.
 */
public final class ResultParser extends AbstractParser<Result> {
	public Result parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return new Result(input, extensionRegistry);
	}
}
