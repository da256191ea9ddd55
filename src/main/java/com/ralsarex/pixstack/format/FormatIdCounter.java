/*
 * Records one past the code of the last ImageFormat constant built.
 */
package com.ralsarex.pixstack.format;

class FormatIdCounter {
	static int nextValue = 0;
}
