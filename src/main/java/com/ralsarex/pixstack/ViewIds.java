/*
 * Holds named int constants for individual views and nothing else; callers read them as static
 * fields. The 140 values are distinct and fill every integer from 2131361792 to 2131361931.
 * Declaration order is unrelated to numeric order, though related names often sit in consecutive
 * runs. As compile-time constants they are copied into each reading class, so a changed number
 * reaches callers only when those classes are recompiled.
 */
package com.ralsarex.pixstack;

public final class ViewIds {
    /**
     * The about_dialog_ fields are interleaved with the textView numbers rather than grouped:
     * about_dialog_version is 2131361793 while about_dialog_cpol is 2131361812.
     */
    public static final int about_dialog_cpol = 2131361812;
    public static final int about_dialog_android_file_dialog_license = 2131361803;
    public static final int vertical_spacing = 2131361856;
    public static final int linearLayout2 = 2131361865;
    /**
     * A textView suffix does not predict its value: textView1 is 2131361795, but textView10 is
     * 2131361800 and textView11 is 2131361802.
     */
    public static final int textView1 = 2131361795;
    public static final int horizontalScrollView1 = 2131361854;
    public static final int fdLinearLayoutList = 2131361878;
    /**
     * editText1 through editText9 take consecutive values in suffix order, so editTextN is
     * 2131361842 plus N; for example, editText5 is 2131361847.
     */
    public static final int editText1 = 2131361843;
    public static final int textView4 = 2131361810;
    public static final int zoom_in = 2131361818;
    public static final int editText7 = 2131361849;
    public static final int textView7 = 2131361804;
    public static final int textViewFilename = 2131361883;
    public static final int histogram = 2131361919;
    public static final int editText5 = 2131361847;
    /**
     * The image_properties_dialog_ fields occupy 2131361892 through 2131361899 in this order:
     * filename, size, type, width, height, horizontal resolution, vertical resolution, number of
     * pixels.
     */
    public static final int image_properties_dialog_size = 2131361893;
    public static final int image_properties_dialog_vertical_resolution = 2131361898;
    public static final int apply_changes_description = 2131361815;
    public static final int image_properties_dialog_number_of_pixels = 2131361899;
    public static final int chart = 2131361839;
    public static final int textView8 = 2131361806;
    public static final int image_properties_dialog_filename = 2131361892;
    public static final int editText8 = 2131361850;
    /**
     * seekBar holds the highest value in the class, 2131361931.
     */
    public static final int seekBar = 2131361931;
    /**
     * ScrollView1 and scrollView1 differ only in the case of the first letter; Java names are
     * case-sensitive, so they are two constants, 2131361792 (the lowest here) and 2131361890.
     */
    public static final int ScrollView1 = 2131361792;
    public static final int textView11 = 2131361802;
    public static final int scrollView1 = 2131361890;
    public static final int about_dialog_achartengine_license = 2131361799;
    public static final int fdButtonNew = 2131361880;
    public static final int color_hex_btnSave = 2131361822;
    public static final int textView9 = 2131361798;
    public static final int relativeLayout01 = 2131361877;
    public static final int fdButtonCreate = 2131361886;
    public static final int textView2 = 2131361796;
    public static final int path = 2131361887;
    public static final int welcome_text_view = 2131361906;
    public static final int color_hex_txtError = 2131361823;
    public static final int editText6 = 2131361848;
    public static final int ah__web_view = 2131361819;
    public static final int about_dialog_color_picker_license = 2131361807;
    public static final int current_zoom = 2131361817;
    public static final int editText2 = 2131361844;
    public static final int about_dialog_version = 2131361793;
    public static final int image_properties_dialog_width = 2131361895;
    public static final int about_dialog_freeimage_license = 2131361797;
    public static final int color_rgb_tvAlpha = 2131361834;
    public static final int fdButtonSelect = 2131361881;
    /**
     * linearLayout1 is 2131361925, far from linearLayout at 2131361857 and linearLayout2 at
     * 2131361865, so numbered suffixes do not mean neighbouring values.
     */
    public static final int linearLayout1 = 2131361925;
    public static final int border = 2131361904;
    public static final int color_hex_edit = 2131361821;
    public static final int editText4 = 2131361846;
    public static final int linearLayout = 2131361857;
    public static final int textView10 = 2131361800;
    public static final int standardLinearLayout = 2131361908;
    public static final int fdButtonCancel = 2131361885;
    public static final int about_dialog_linden_hill_license = 2131361811;
    public static final int colorview_tabColors = 2131361820;
    public static final int image_properties_dialog_type = 2131361894;
    public static final int horizontal_spacing = 2131361855;
    public static final int tableLayout1 = 2131361891;
    public static final int divisor = 2131361852;
    public static final int color_rgb_imgpreview = 2131361827;
    public static final int editText3 = 2131361845;
    public static final int normalize = 2131361853;
    /**
     * The color_rgb_ text and seek fields alternate: tvRed is 2131361828 and seekRed is
     * 2131361829. Green, blue and alpha repeat that pattern, ending with seekAlpha at 2131361835.
     */
    public static final int color_rgb_seekRed = 2131361829;
    public static final int about_dialog_license_terms = 2131361794;
    public static final int relativeLayout3 = 2131361902;
    /**
     * The three color_hsv_ fields are consecutive: alpha 2131361824, value 2131361825, hue
     * 2131361826.
     */
    public static final int color_hsv_alpha = 2131361824;
    public static final int color_hsv_value = 2131361825;
    public static final int list = 2131361900;
    public static final int relativeLayout2 = 2131361903;
    public static final int image_view = 2131361905;
    public static final int color_rgb_seekAlpha = 2131361835;
    public static final int imgColorView = 2131361837;
    public static final int editText9 = 2131361851;
    public static final int llColorView = 2131361836;
    public static final int color_rgb_seekGreen = 2131361831;
    public static final int image_properties_dialog_horizontal_resolution = 2131361897;
    public static final int about_dialog_apache_commons_math_license = 2131361801;
    public static final int about_dialog_lz4_license = 2131361805;
    public static final int main_layout = 2131361901;
    public static final int color_rgb_tvRed = 2131361828;
    public static final int fdEditTextFile = 2131361884;
    public static final int fdrowtext = 2131361889;
    public static final int fdLinearLayoutSelect = 2131361879;
    public static final int fdLinearLayoutCreate = 2131361882;
    public static final int color_hsv_hue = 2131361826;
    public static final int color_rgb_tvGreen = 2131361830;
    public static final int color_rgb_seekBlue = 2131361833;
    public static final int filter = 2131361842;
    public static final int edge_width = 2131361841;
    public static final int image_properties_dialog_height = 2131361896;
    public static final int tolerance = 2131361867;
    public static final int amplitude = 2131361870;
    public static final int wave_type = 2131361868;
    public static final int phase_shift = 2131361872;
    public static final int radius = 2131361861;
    public static final int replacement_color = 2131361866;
    public static final int period = 2131361871;
    public static final int intensity_levels = 2131361862;
    public static final int angle = 2131361875;
    public static final int num_levels = 2131361864;
    public static final int block_size = 2131361863;
    public static final int depth = 2131361873;
    public static final int level = 2131361874;

    public static final int about = 2131361923;
    public static final int history = 2131361917;
    public static final int zoom = 2131361916;
    public static final int brightness = 2131361914;
    /**
     * This settings is 2131361922, which differs from XmlIds.settings at 2131034112, so the bare
     * name does not fix a value and uses must be qualified by class.
     */
    public static final int settings = 2131361922;

    public static final int blur_radius = 2131361840;

    public static final int zoom_out = 2131361816;
    public static final int curves = 2131361920;
    public static final int effects = 2131361912;
    public static final int save = 2131361910;
    public static final int color = 2131361858;
    public static final int textView5 = 2131361809;
    public static final int textView3 = 2131361808;

    public static final int fileNameText = 2131361876;

    /**
     * apply at 2131361814 sits directly above cancel at 2131361813.
     */
    public static final int apply = 2131361814;
    /**
     * Each Spinner field is one above its Layout partner: compressionLayout and compressionSpinner
     * are 2131361927 and 2131361928, and bitDepthLayout and bitDepthSpinner are 2131361929 and
     * 2131361930.
     */
    public static final int bitDepthLayout = 2131361929;
    public static final int bitDepthSpinner = 2131361930;
    public static final int cancel = 2131361813;
    public static final int channel = 2131361838;
    public static final int color_rgb_tvBlue = 2131361832;
    public static final int compressionLayout = 2131361927;
    public static final int compressionSpinner = 2131361928;
    public static final int contrast = 2131361915;
    public static final int crop = 2131361913;
    public static final int fdrowimage = 2131361888;
    public static final int fileTypeSpinner = 2131361926;
    public static final int image_properties = 2131361921;
    public static final int open_file = 2131361909;
    public static final int orientation = 2131361869;
    public static final int print = 2131361918;
    public static final int save_as = 2131361911;
    public static final int scaling_factor = 2131361860;
    public static final int toolbarScrollView = 2131361907;
    public static final int type = 2131361859;
    /**
     * webview at 2131361924 and ah__web_view at 2131361819 are separate constants despite their
     * similar names.
     */
    public static final int webview = 2131361924;
}
