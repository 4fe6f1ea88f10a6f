/*
 * Holds the single int value of a Result behind presence bit 1 and copies both the bit and the
 * value into a new Result on build. mergeFrom takes the value from another Result only when that
 * Result has it set.
 */
package com.tencent.tmgp.ylonline.pb;

import com.google.protobuf.GeneratedMessage;

/**
 * Builds a Result.
 */
public final class ResultBuilder extends GeneratedMessage.Builder<ResultBuilder> {
	private int bitField0;
	private int value;

	ResultBuilder(Object parent) {
	}

	static ResultBuilder create() {
		return new ResultBuilder(null);
	}

	public ResultBuilder mergeFrom(Result other) {
		if ((other.bitField0 & 1) != 0) value = other.value;
		bitField0 |= other.bitField0;
		return mergeUnknownFields(other.getUnknownFields());
	}

	public Result build() {
		return buildPartial();
	}

	public Result buildPartial() {
		Result result = new Result(this);
		result.bitField0 = bitField0;
		result.value = value;
		return result;
	}

	public Result getDefaultInstanceForType() {
		return Result.getDefaultInstance();
	}

	/**
	 * Ties the Result and ResultBuilder classes to the shared accessor table before returning it.
	 */
	protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
		return YlappProto.kickClientFieldAccessorTable.ensureFieldAccessorsInitialized(Result.class, ResultBuilder.class);
	}
}
