/*
 * Holds named int constants for layouts and nothing else; there are no methods or state, so
 * callers read the static fields directly. All 43 values are distinct and together fill every
 * integer from 2130903040 to 2130903082, but the order of declaration does not follow numeric
 * order. Each field is a static final int with a constant initializer, so Java copies its value
 * into every class that reads it. A changed number therefore reaches those classes only when they
 * are recompiled.
 */
package com.ralsarex.pixstack;

public final class LayoutIds {
    public static final int effects_generic_convolution = 2130903054;
    public static final int border_element = 2130903044;
    public static final int effects_grid_base = 2130903056;
    public static final int effects_sepia = 2130903069;
    public static final int effects_mandelbrot = 2130903057;
    public static final int effects_fade_edges = 2130903052;
    public static final int main = 2130903079;
    public static final int effects_pixelization = 2130903061;
    public static final int effects_replace_color_base = 2130903064;
    public static final int effects_whirl = 2130903071;
    /**
     * Each effects name that has a _base partner sits exactly one below it: effects_grid is
     * 2130903055 and effects_grid_base is 2130903056. The whirl, ripple, replace_color,
     * selective_color and oil_painting pairs follow the same one-step pattern.
     */
    public static final int effects_grid = 2130903055;
    public static final int effects_selective_color = 2130903067;
    public static final int effects_posterize = 2130903062;
    public static final int effects_ripple_base = 2130903066;
    public static final int adjust_zoom = 2130903042;
    public static final int effects_replace_color = 2130903063;
    public static final int curves_dialog = 2130903050;
    public static final int effects_selective_color_base = 2130903068;
    public static final int effects_whirl_base = 2130903072;


    public static final int about_dialog = 2130903040;


    public static final int effects_average_blur = 2130903051;
    public static final int effects_noise = 2130903058;
    public static final int print_dialog = 2130903080;
    public static final int effects_ripple = 2130903065;
    public static final int image_properties_dialog = 2130903077;
    public static final int histogram_dialog = 2130903076;
    public static final int effects_oil_painting_base = 2130903060;
    public static final int effects_gaussian_blur = 2130903053;


    public static final int effects_oil_painting = 2130903059;
    public static final int accept_changes = 2130903041;
    public static final int ah__html_license_dialog = 2130903043;
    public static final int list_dialog = 2130903078;
    public static final int file_dialog_main = 2130903074;
    public static final int file_dialog_row = 2130903075;
    public static final int save_dialog = 2130903081;
    public static final int color_colorselectview = 2130903045;
    public static final int color_hexview = 2130903046;

    public static final int colorview = 2130903049;
    public static final int export_to_ascii_dialog = 2130903073;

    public static final int color_rgbview = 2130903048;
    public static final int color_hsvview = 2130903047;
    public static final int effects_threshold = 2130903070;
    public static final int slider_view = 2130903082;
}
