/*
 * Holds integer drawable resource identifiers as public static final constants, so Java code names
 * each image by field instead of by raw value. The class is final and has only these fields. Each
 * value is a compile-time constant, so classes that read one get the value inlined when they
 * compile and must be rebuilt if it changes.
 */
package com.ralsarex.pixstack;

public final class DrawableRes {
	public static final int about = 2130837504;
	public static final int ah__stat_sys_warning = 2130837505;
	public static final int apply = 2130837506;
	/**
	 * Many images come in threes: a base drawable, a _button_selector entry and a _disabled entry.
	 * Brightness, contrast, crop, curves, effects, histogram, history, image_properties, print,
	 * save_as, save, settings and zoom all follow this pattern, though save's three entries are
	 * not adjacent to its base name.
	 */
	public static final int brightness = 2130837507;
	public static final int brightness_button_selector = 2130837508;
	public static final int brightness_disabled = 2130837509;
	public static final int cancel = 2130837510;
	public static final int color_hue = 2130837511;
	public static final int color_seekselector = 2130837512;
	public static final int color_selector = 2130837513;
	public static final int contrast = 2130837514;
	public static final int contrast_button_selector = 2130837515;
	public static final int contrast_disabled = 2130837516;
	public static final int convolution_matrix_border = 2130837517;
	public static final int crop = 2130837518;
	public static final int crop_button_selector = 2130837519;
	public static final int crop_disabled = 2130837520;
	public static final int curves = 2130837521;
	public static final int curves_button_selector = 2130837522;
	public static final int curves_disabled = 2130837523;
	/**
	 * These three share the custom_button prefix and do not follow the selector and disabled
	 * naming used by the other image groups.
	 */
	public static final int custom_button_background = 2130837524;
	public static final int custom_button_selected_state = 2130837525;
	public static final int custom_button_state = 2130837526;
	public static final int effects = 2130837527;
	public static final int effects_button_selector = 2130837528;
	public static final int effects_disabled = 2130837529;
	public static final int file = 2130837530;
	public static final int folder = 2130837531;
	public static final int gradient_background = 2130837532;
	public static final int hex32 = 2130837533;
	public static final int histogram = 2130837534;
	public static final int histogram_button_selector = 2130837535;
	public static final int histogram_disabled = 2130837536;
	public static final int history = 2130837537;
	public static final int history_button_selector = 2130837538;
	public static final int history_disabled = 2130837539;
	public static final int hsv32 = 2130837540;
	public static final int icon = 2130837541;
	public static final int image_properties = 2130837542;
	public static final int image_properties_button_selector = 2130837543;
	public static final int image_properties_disabled = 2130837544;
	public static final int main_icon = 2130837545;
	public static final int open = 2130837546;
	public static final int print = 2130837547;
	public static final int print_button_selector = 2130837548;
	public static final int print_disabled = 2130837549;
	public static final int rgb32 = 2130837550;
	public static final int save = 2130837551;
	public static final int save_as = 2130837552;
	public static final int save_as_button_selector = 2130837553;
	public static final int save_as_disabled = 2130837554;
	public static final int save_button_selector = 2130837555;
	public static final int save_disabled = 2130837556;
	public static final int settings = 2130837557;
	public static final int settings_button_selector = 2130837558;
	public static final int settings_disabled = 2130837559;
	/**
	 * The tiled background and the transparent back each have a plain entry with a repeat entry
	 * next to it.
	 */
	public static final int tiled_background = 2130837560;
	public static final int tiled_background_repeat = 2130837561;
	public static final int transparentback = 2130837562;
	public static final int transparentbackrepeat = 2130837563;
	public static final int zoom = 2130837564;
	public static final int zoom_button_selector = 2130837565;
	public static final int zoom_disabled = 2130837566;
	/**
	 * zoom_in and zoom_out stand apart from the zoom triple above, with no selector or disabled
	 * form of their own.
	 */
	public static final int zoom_in = 2130837567;
	public static final int zoom_out = 2130837568;
}
