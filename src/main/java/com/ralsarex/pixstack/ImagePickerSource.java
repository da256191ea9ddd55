package com.ralsarex.pixstack;

/**
 * Names the two image sources, each carrying a string code returned by getCode.
 */
enum ImagePickerSource {
    GALLERY("0"),
    FILE_MANAGER("1");

	private String code;

	ImagePickerSource(String code) {
		this.code = code;
	}

    public String getCode() {
        return code;
    }

}
