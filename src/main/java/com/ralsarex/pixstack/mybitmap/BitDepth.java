package com.ralsarex.pixstack.mybitmap;

/**
 * Bit depth constants passed to the native save function.
 */
public enum BitDepth {
	UNSPECIFIED,
	BIT_DEPTH_8,
	BIT_DEPTH_16,
	BIT_DEPTH_24,
	BIT_DEPTH_32;
	
	public final int getValue() {
		return value;
	}

	/**
	 * Values follow declaration order, from UNSPECIFIED at 0 to BIT_DEPTH_32 at 4.
	 */
	BitDepth() {
		value = BitDepthIdCounter.nextValue;
		++BitDepthIdCounter.nextValue;
	}

	private final int value;
}
