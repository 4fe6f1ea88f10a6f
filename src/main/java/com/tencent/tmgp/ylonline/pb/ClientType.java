/*
 * Protobuf enum for the client platform, with Android as 1 and iOS as 2. Each constant keeps its
 * wire number and its position in the descriptor's value list, and getValueDescriptor uses that
 * position to fetch the matching descriptor entry.
 */
package com.tencent.tmgp.ylonline.pb;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtocolMessageEnum;

public enum ClientType implements ProtocolMessageEnum {
	/**
	 * <code>CLIENT_ANDROID = 1;</code>
	 */
	CLIENT_ANDROID(0, 1),
	/**
	 * <code>CLIENT_IOS = 2;</code>
	 */
	CLIENT_IOS(1, 2),
	;

	public final int getNumber() {
		return value;
	}

	/**
	 * Unrecognized numbers, such as 0 or 3, give null rather than an exception.
	 */
	public static ClientType forNumber(int value) {
		switch (value) {
			case 1: return CLIENT_ANDROID;
			case 2: return CLIENT_IOS;
			default: return null;
		}
	}

	private static Internal.EnumLiteMap
	internalValueMap = new ClientTypeLookup();

	public final Descriptors.EnumValueDescriptor
	getValueDescriptor() {
		return getDescriptor().getValues().get(index);
	}
	public final Descriptors.EnumDescriptor
	getDescriptorForType() {
		return getDescriptor();
	}
	public static final Descriptors.EnumDescriptor
	getDescriptor() {
		return YlappProto.getDescriptor().getEnumTypes().get(0);
	}

	private static final ClientType[] valueArray = values();

	private final int index;
	private final int value;

	private ClientType(int index, int value) {
		this.index = index;
		this.value = value;
	}
}
