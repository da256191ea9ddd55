package com.ralsarex.pixstack.format;

/**
 * Constants used in FreeImage to identify the bitmap type.
 */
public enum ImageFormat {
	/**
	 * FIF_IFF reuses FIF_LBM's code 5, and later constants continue from 6, so codes are not
	 * ordinals.
	 */
	FIF_UNKNOWN(-1), FIF_BMP(0), FIF_ICO(1), FIF_JPEG(2), FIF_JNG(3), FIF_KOALA(
			4), FIF_LBM(5), FIF_IFF(FIF_LBM), FIF_MNG(6), FIF_PBM(7), FIF_PBMRAW(
			8), FIF_PCD(9), FIF_PCX(10), FIF_PGM(11), FIF_PGMRAW(12), FIF_PNG(
			13), FIF_PPM(14), FIF_PPMRAW(15), FIF_RAS(16), FIF_TARGA(17), FIF_TIFF(
			18), FIF_WBMP(19), FIF_PSD(20), FIF_CUT(21), FIF_XBM(22), FIF_XPM(
			23), FIF_DDS(24), FIF_GIF(25), FIF_HDR(26), FIF_FAXG3(27), FIF_SGI(
			28), FIF_EXR(29), FIF_J2K(30), FIF_JP2(31), FIF_PFM(32), FIF_PICT(
			33), FIF_RAW(34);

	public final int getCode() {
		return code;
	}
	
	/**
	 * Returns the first constant declared with the code, so 5 gives FIF_LBM and never FIF_IFF.
	 * Unknown codes throw IllegalArgumentException.
	 */
	public static ImageFormat fromCode(int code) {
		// FIF_UNKNOWN sits at index 0, so modes[code] never holds the matching constant and every
		// lookup reaches the search.
		ImageFormat[] modes = ImageFormat.class.getEnumConstants();
        // The enum knows its own value; most enums do, so we first try that.
        if( code >= modes.length || code < 0 || modes[code].code != code) {
            // The index didn't match. Search for it.
            for( ImageFormat mode : modes ) {
                    if( mode.code == code ) {
                    	return mode;
                    }
            }
            // No go? We didn't find it. This is bad. Throw an exception.
            throw new IllegalArgumentException( "No enum " + ImageFormat.class + " with value " + code);
        }
        // If we're here, the index matched; return the corresponding value.
        return modes[code];
	}

	ImageFormat(final int code) {
		this.code = code;
		FormatIdCounter.nextValue = code + 1;
	}
	
	// Shares the code of another constant.
	ImageFormat(final ImageFormat delegate) {
		this.code = delegate.code;
		FormatIdCounter.nextValue = this.code + 1;
	}
	

	private final int code;

}
