package com.ralsarex.pixstack.format;

public enum MetadataTag {
	MAKE, MODEL, SOFTWARE, EXIF_VERSION, UNIQUE_IMAGE_ID, CAMERA_OWNER, LENS_SPECIFICATION, LENS_MAKE, LENS_MODEL, LENS_SERIAL_NUMBER, EXPOSURE_TIME, ISO_SPEED, SHUTTER_SPEED, APERTURE, BRIGHTNESS, EXPOSURE_BIAS, MAXIMUM_LENS_APERTURE, SUBJECT_DISTANCE, METERING_MODE, LIGHT_SOURCE, FLASH, LENS_FOCAL_LENGTH, FLASH_ENERGY, WHITE_BALANCE, DIGITAL_ZOOM_RATIO, CONTRAST, SATURATION, SHARPNESS, DEVICE_SETTINGS, LATITUDE, LONGITUDE;

	/**
	 * Cannot be used as the actual ID; used merely to generate an index of the
	 * enumed value.
	 */
	public final int getValue() {
		return value;
	}

	/**
	 * Values come from the counter in declaration order, 0 for MAKE up to 30 for LONGITUDE.
	 * Reordering constants changes the IDs passed to native code.
	 */
	MetadataTag() {
		value = TagIdCounter.nextValue;
		++TagIdCounter.nextValue;
	}

	private final int value;
}
