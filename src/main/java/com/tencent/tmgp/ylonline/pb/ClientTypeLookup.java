/*
 * Adapts ClientType.forNumber to protobuf's EnumLiteMap, so number lookups return the constant, or
 * null when the number is unknown.
 */
package com.tencent.tmgp.ylonline.pb;

import com.google.protobuf.Internal;

final class ClientTypeLookup implements Internal.EnumLiteMap {
	public ClientType lookupByNumber(final int number) {
		return ClientType.forNumber(number);
	}

	@Override
	public Internal.EnumLite findValueByNumber(int number) {
		return lookupByNumber(number);
	}
}
