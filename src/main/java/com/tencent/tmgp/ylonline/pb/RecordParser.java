/*
 * Parser for Record that passes the coded stream and extension registry to the Record stream
 * constructor, which does all of the field decoding.
 */
package com.tencent.tmgp.ylonline.pb;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * The parser of Record.
 */
public final class RecordParser extends AbstractParser<Record> {
	public Record parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return new Record(input, extensionRegistry);
	}
}
