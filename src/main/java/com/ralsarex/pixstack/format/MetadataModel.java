/*
 * Lists metadata models with explicit integer values, starting at -1 for no data; each constructor
 * call also records one past its value in MetadataIdCounter, which ends at 12.
 */
package com.ralsarex.pixstack.format;

/**
 * A metadata model defines a group of correlated metatags.
 */
public enum MetadataModel {
	FIMD_NODATA(-1), FIMD_COMMENTS(0), FIMD_EXIF_MAIN(1), FIMD_EXIF_EXIF(2), FIMD_EXIF_GPS(
			3), FIMD_EXIF_MAKERNOTE(4), FIMD_EXIF_INTEROP(5), FIMD_IPTC(6), FIMD_XMP(
			7), FIMD_GEOTIFF(8),

	FIMD_ANIMATION(9), FIMD_CUSTOM(10), FIMD_EXIF_RAW(11);

	public final int getValue() {
		return value;
	}

	MetadataModel(final int value) {
		this.value = value;
		MetadataIdCounter.nextValue = value + 1;
	}

	private final int value;
}
