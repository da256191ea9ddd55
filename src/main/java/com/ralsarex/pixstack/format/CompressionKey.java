/*
 * Pairs an image format with an integer flag value so the pair can serve as a hash key, with
 * equality and hash code both depending on the format and flags together.
 */
package com.ralsarex.pixstack.format;

public class CompressionKey {
	
	private ImageFormat format;
	private int flags;
	
	public CompressionKey(final ImageFormat format, final int flags) {
		this.format = format;
		this.flags = flags;
	}
	
	@Override
	public boolean equals(final Object other) {
		boolean result = true;
		
		if (this == other) {
			result = true;
		}
		else if (!(other instanceof CompressionKey)) {
			result = false;
		}
		else {
			CompressionKey otherKey = (CompressionKey)other;
			
			if (this.format != otherKey.format || this.flags != otherKey.flags) {
				result = false;
			}
		}
		
		return result;
	}
	
	@Override
	public int hashCode() {
		int result = 17;
		
		// Throws NullPointerException if format is null; equals compares formats by reference,
		// which matches for enum constants.
		result = 31 * result + this.format.hashCode();
		result = 31 * result + this.flags;
		
		return result;
	}
}
