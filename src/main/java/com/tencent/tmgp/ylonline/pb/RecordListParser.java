/*
 * Parser for RecordList that passes the coded stream and extension registry to the RecordList
 * stream constructor, which does all of the field decoding.
 */
package com.tencent.tmgp.ylonline.pb;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * The parser of RecordList.
 */
public final class RecordListParser extends AbstractParser<RecordList> {
	public RecordList parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return new RecordList(input, extensionRegistry);
	}
}
