package com.ralsarex.pixstack.mybitmap;

public enum LoadError {
	UNKNOWN,
	UNKNOWN_FORMAT,
	EXCEEDS_MAX_SIZE,
	OUT_OF_MEMORY;
	
	/**
	 * Looks up the constant with the given value, as reported by the native code.
	 */
	public static LoadError fromValue(int value) {
		// Values equal ordinals, so 0 to 3 pass the index check. Any other value matches nothing
		// in the loop and throws IllegalArgumentException.
		LoadError[] modes = LoadError.class.getEnumConstants();
        
		// The enum knows its own value; most enums do, so we first try that.
        if( value >= modes.length || value < 0 || modes[value].value != value) {
            // The index didn't match. Search for it.
            for( LoadError mode : modes ) {
                    if( mode.value == value ) {
                    	return mode;
                    }
            }
            // No go? We didn't find it. This is bad. Throw an exception.
            throw new IllegalArgumentException( "No enum " + LoadError.class + " with value " + value);
        }
        // If we're here, the index matched; return the corresponding value.
        return modes[value];
	}
	
	/**
	 * Values come from the counter in declaration order, so reordering constants changes which
	 * native value maps to which error.
	 */
	LoadError() {
		value = ErrorIdCounter.nextValue;
		++ErrorIdCounter.nextValue;
	}

	private final int value;
}
