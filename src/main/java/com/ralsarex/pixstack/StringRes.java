/*
 * Turns Android string resource ids from the generated R.string class into named int constants on
 * one final class, so callers can pass StringRes.x wherever a string resource id is expected. Each
 * constant is copied once, when the class is initialized, from the R.string field of the same
 * name. After that no value changes, and the class declares no methods or other state. The
 * constants are grouped by the feature that shows them: shared dialogs, file browsing, loading,
 * saving options, effects, the about screen, image tools, image properties, effect parameters,
 * text export, opening and settings.
 */
package com.ralsarex.pixstack;

/**
 * Provides convenient access to string resources.
 */
public final class StringRes {

	/**
	 * The ah__ entries carry ids, not text. Resolve them through Resources.getString or an API
	 * that takes an id, such as TextView.setText(int); concatenating one into a String yields only
	 * the number. The first five are named for an unsaved-changes prompt with title, message and
	 * three answers, and the next two for an error dialog's title and button.
	 */
	public static final int ah__unsaved_changes_title = R.string.ah__unsaved_changes_title;
	public static final int ah__unsaved_changes_message = R.string.ah__unsaved_changes_message;
	public static final int ah__unsaved_changes_save = R.string.ah__unsaved_changes_save;
	public static final int ah__unsaved_changes_dont_save = R.string.ah__unsaved_changes_dont_save;
	public static final int ah__unsaved_changes_cancel = R.string.ah__unsaved_changes_cancel;
	public static final int ah__error_dialog_title = R.string.ah__error_dialog_title;
	public static final int ah__error_dialog_ok = R.string.ah__error_dialog_ok;
	/**
	 * On every line the constant name equals the R.string field name, so a search for either finds
	 * both. If a string resource is renamed or removed, R.string loses that field and this line
	 * stops compiling, which points straight at the constant to update.
	 */
	public static final int app_name = R.string.app_name;
	/**
	 * These ids are named for folder access, the location and file-name fields and the select,
	 * new, create and cancel actions. Which screen shows them is decided by the caller, not here.
	 */
	public static final int cant_read_folder = R.string.cant_read_folder;
	public static final int location = R.string.location;
	public static final int file_name = R.string.file_name;
	public static final int select = R.string.select;
	/**
	 * The constant nnew keeps the doubled letter in both the Java name and the resource name. A
	 * search has to use that exact spelling.
	 */
	public static final int nnew = R.string.nnew;
	public static final int create = R.string.create;
	public static final int cancel = R.string.cancel;
	/**
	 * The ids no_data and err are separate from the longer error_ family further down. Changing
	 * the text behind one does not change any other.
	 */
	public static final int no_data = R.string.no_data;
	public static final int err = R.string.err;
	/**
	 * Four ids are named for a color chooser: its title, the old and new color captions, and a
	 * message for invalid hex input. When and how hex input is checked is decided where the id is
	 * used.
	 */
	public static final int color_select_color = R.string.color_select_color;
	public static final int color_old_color = R.string.color_old_color;
	public static final int color_new_color = R.string.color_new_color;
	public static final int color_hex_invalid = R.string.color_hex_invalid;
	/**
	 * prefOK is the only mixed-case name among these constants. A lowercase search for prefok or
	 * pref_ok will not find it.
	 */
	public static final int prefOK = R.string.prefOK;
	/**
	 * These ids are named for the main commands: open, save, save as, effects, the image tools,
	 * print, histogram, curves, properties, settings and about. Nothing here fixes the order in
	 * which a menu lists them.
	 */
	public static final int open = R.string.open;
	public static final int save = R.string.save;
	public static final int save_as = R.string.save_as;
	public static final int effects = R.string.effects;
	public static final int crop = R.string.crop;
	public static final int brightness = R.string.brightness;
	public static final int contrast = R.string.contrast;
	public static final int zoom = R.string.zoom;
	public static final int history = R.string.history;
	public static final int print = R.string.print;
	public static final int histogram = R.string.histogram;
	public static final int curves = R.string.curves;
	public static final int properties = R.string.properties;
	public static final int settings = R.string.settings;
	public static final int about = R.string.about;
	/**
	 * The oi_fm_ pair sits beside a generic file-dialog prompt and a file-type label. All three
	 * are independent resources, so each can be reworded on its own.
	 */
	public static final int file_dialog_select_a_file = R.string.file_dialog_select_a_file;
	public static final int oi_fm_select_image = R.string.oi_fm_select_image;
	public static final int oi_fm_open = R.string.oi_fm_open;
	public static final int file_type = R.string.file_type;
	/**
	 * After the welcome message come four loading-error ids, split by kind: unknown format, over a
	 * size limit, out of memory and a catch-all. Choosing among them is up to the caller.
	 */
	public static final int welcome_message = R.string.welcome_message;
	public static final int error_unknown_format = R.string.error_unknown_format;
	public static final int error_exceeds_max_size = R.string.error_exceeds_max_size;
	public static final int error_out_of_memory = R.string.error_out_of_memory;
	public static final int error_unknown_error = R.string.error_unknown_error;
	/**
	 * The loading-image id is a progress message, separate from the four error ids above it.
	 */
	public static final int loading_image = R.string.loading_image;
	/**
	 * The three eula_ ids are a title and two answers. Only their names tie them together, so any
	 * new wording has to be kept consistent by hand.
	 */
	public static final int eula_title = R.string.eula_title;
	public static final int eula_accept = R.string.eula_accept;
	public static final int eula_refuse = R.string.eula_refuse;
	/**
	 * After the save dialog title come eighteen save_type_ ids, one per format. They run in
	 * alphabetical suffix order, from bmp to xpm.
	 */
	public static final int dialog_save_file_title = R.string.dialog_save_file_title;
	public static final int save_type_bmp = R.string.save_type_bmp;
	public static final int save_type_exr = R.string.save_type_exr;
	public static final int save_type_gif = R.string.save_type_gif;
	public static final int save_type_hdr = R.string.save_type_hdr;
	public static final int save_type_ico = R.string.save_type_ico;
	public static final int save_type_j2k = R.string.save_type_j2k;
	public static final int save_type_jng = R.string.save_type_jng;
	public static final int save_type_jp2 = R.string.save_type_jp2;
	public static final int save_type_jpeg = R.string.save_type_jpeg;
	public static final int save_type_pbm = R.string.save_type_pbm;
	public static final int save_type_pfm = R.string.save_type_pfm;
	public static final int save_type_pgm = R.string.save_type_pgm;
	public static final int save_type_png = R.string.save_type_png;
	public static final int save_type_ppm = R.string.save_type_ppm;
	public static final int save_type_targa = R.string.save_type_targa;
	public static final int save_type_tiff = R.string.save_type_tiff;
	public static final int save_type_wbmp = R.string.save_type_wbmp;
	public static final int save_type_xpm = R.string.save_type_xpm;
	/**
	 * The eighteen save_extension_ ids use the same suffixes in the same order as the save_type_
	 * block above. Matching lines therefore describe the same format. A format added to one block
	 * needs its twin in the other to keep the two lists parallel.
	 */
	public static final int save_extension_bmp = R.string.save_extension_bmp;
	public static final int save_extension_exr = R.string.save_extension_exr;
	public static final int save_extension_gif = R.string.save_extension_gif;
	public static final int save_extension_hdr = R.string.save_extension_hdr;
	public static final int save_extension_ico = R.string.save_extension_ico;
	public static final int save_extension_j2k = R.string.save_extension_j2k;
	public static final int save_extension_jng = R.string.save_extension_jng;
	public static final int save_extension_jp2 = R.string.save_extension_jp2;
	public static final int save_extension_jpeg = R.string.save_extension_jpeg;
	public static final int save_extension_pbm = R.string.save_extension_pbm;
	public static final int save_extension_pfm = R.string.save_extension_pfm;
	public static final int save_extension_pgm = R.string.save_extension_pgm;
	public static final int save_extension_png = R.string.save_extension_png;
	public static final int save_extension_ppm = R.string.save_extension_ppm;
	public static final int save_extension_targa = R.string.save_extension_targa;
	public static final int save_extension_tiff = R.string.save_extension_tiff;
	public static final int save_extension_wbmp = R.string.save_extension_wbmp;
	public static final int save_extension_xpm = R.string.save_extension_xpm;
	/**
	 * The save_compression and save_bit_depth ids are captions for two save options. Their choices
	 * are listed further down, under the compression_method_ and save_bit_depth_ prefixes.
	 */
	public static final int save_compression = R.string.save_compression;
	public static final int save_bit_depth = R.string.save_bit_depth;

	/**
	 * The filename error for the save dialog is its own resource. It is not shared with the
	 * filename error of the text export dialog further down.
	 */
	public static final int dialog_save_file_filename_error = R.string.dialog_save_file_filename_error;

	/**
	 * Four bit-depth choices follow, with suffixes 8, 16, 24 and 32. The suffix is part of the
	 * name only; the integer value of each constant is a resource id, not the depth.
	 */
	public static final int save_bit_depth_8 = R.string.save_bit_depth_8;
	public static final int save_bit_depth_16 = R.string.save_bit_depth_16;
	public static final int save_bit_depth_24 = R.string.save_bit_depth_24;
	public static final int save_bit_depth_32 = R.string.save_bit_depth_32;

	/**
	 * An error id and a progress id for saving. They are kept apart from the loading messages so
	 * that each side can be reworded alone.
	 */
	public static final int error_saving_image = R.string.error_saving_image;
	public static final int saving_image = R.string.saving_image;

	/**
	 * Nineteen compression ids follow: one default, then choices per format. There is one for bmp,
	 * three for exr, five for jpeg, three for png, five for tiff and one for targa. No entry in
	 * this block names the other save formats.
	 */
	public static final int compression_method_default = R.string.compression_method_default;
	public static final int compression_method_bmp_rle = R.string.compression_method_bmp_rle;
	public static final int compression_method_exr_none = R.string.compression_method_exr_none;
	public static final int compression_method_exr_zip = R.string.compression_method_exr_zip;
	public static final int compression_method_exr_piz = R.string.compression_method_exr_piz;
	/**
	 * The five jpeg ids run from superb down to bad. That ordering exists only in their names and
	 * their position here; no number is attached to any of them.
	 */
	public static final int compression_method_jpeg_quality_superb = R.string.compression_method_jpeg_quality_superb;
	public static final int compression_method_jpeg_quality_good = R.string.compression_method_jpeg_quality_good;
	public static final int compression_method_jpeg_quality_normal = R.string.compression_method_jpeg_quality_normal;
	public static final int compression_method_jpeg_quality_average = R.string.compression_method_jpeg_quality_average;
	public static final int compression_method_jpeg_quality_bad = R.string.compression_method_jpeg_quality_bad;
	/**
	 * The png and tiff groups each contain a none choice. It is not placed last, so position in
	 * this list is not a ranking of strength.
	 */
	public static final int compression_method_png_best_speed = R.string.compression_method_png_best_speed;
	public static final int compression_method_png_best_compression = R.string.compression_method_png_best_compression;
	public static final int compression_method_png_none = R.string.compression_method_png_none;
	public static final int compression_method_tiff_pack_bits = R.string.compression_method_tiff_pack_bits;
	public static final int compression_method_tiff_deflate = R.string.compression_method_tiff_deflate;
	public static final int compression_method_tiff_adobe_deflate = R.string.compression_method_tiff_adobe_deflate;
	public static final int compression_method_tiff_none = R.string.compression_method_tiff_none;
	public static final int compression_method_tiff_lzw = R.string.compression_method_tiff_lzw;
	public static final int compression_method_targa_rle = R.string.compression_method_targa_rle;

	/**
	 * Thirty-three image_effect_ ids follow, one label per effect. Each is a plain resource id,
	 * and nothing here ties a label to the code that applies that effect.
	 */
	public static final int image_effect_grayscale = R.string.image_effect_grayscale;
	public static final int image_effect_sepia = R.string.image_effect_sepia;
	public static final int image_effect_invert = R.string.image_effect_invert;
	public static final int image_effect_pixelization = R.string.image_effect_pixelization;
	public static final int image_effect_gaussian_blur = R.string.image_effect_gaussian_blur;
	public static final int image_effect_oil_painting = R.string.image_effect_oil_painting;
	public static final int image_effect_ripple = R.string.image_effect_ripple;
	public static final int image_effect_whirl = R.string.image_effect_whirl;
	public static final int image_effect_fade_edges = R.string.image_effect_fade_edges;
	public static final int image_effect_emboss = R.string.image_effect_emboss;
	public static final int image_effect_edge_detect = R.string.image_effect_edge_detect;
	public static final int image_effect_sketch = R.string.image_effect_sketch;
	public static final int image_effect_flip_horizontal = R.string.image_effect_flip_horizontal;
	public static final int image_effect_flip_vertical = R.string.image_effect_flip_vertical;
	public static final int image_effect_night_vision = R.string.image_effect_night_vision;
	public static final int image_effect_cyanotype = R.string.image_effect_cyanotype;
	public static final int image_effect_noise = R.string.image_effect_noise;
	public static final int image_effect_grid = R.string.image_effect_grid;
	public static final int image_effect_mandelbrot = R.string.image_effect_mandelbrot;
	public static final int image_effect_spherize = R.string.image_effect_spherize;
	public static final int image_effect_posterize = R.string.image_effect_posterize;
	public static final int image_effect_selective_color = R.string.image_effect_selective_color;
	public static final int image_effect_threshold = R.string.image_effect_threshold;
	public static final int image_effect_motion_blur = R.string.image_effect_motion_blur;
	public static final int image_effect_hue = R.string.image_effect_hue;
	public static final int image_effect_saturation = R.string.image_effect_saturation;
	/**
	 * Auto level, average blur, the two mirrors, text export, color replacement and generic
	 * convolution close the effect labels. Some of them have matching parameter or dialog ids
	 * further down.
	 */
	public static final int image_effect_auto_level = R.string.image_effect_auto_level;
	public static final int image_effect_average_blur = R.string.image_effect_average_blur;
	public static final int image_effect_mirror_horizontal = R.string.image_effect_mirror_horizontal;
	public static final int image_effect_mirror_vertical = R.string.image_effect_mirror_vertical;
	public static final int image_effect_export_to_ascii = R.string.image_effect_export_to_ascii;
	public static final int image_effect_replace_color = R.string.image_effect_replace_color;
	public static final int image_effect_generic_convolution = R.string.image_effect_generic_convolution;

	/**
	 * Three ids cover picking and applying an effect and reporting a failure. average_blur_radius
	 * is a parameter label placed here rather than in the parameter block further down, so a
	 * search by name is more reliable than reading by position.
	 */
	public static final int effects_select_an_effect = R.string.effects_select_an_effect;
	public static final int applying_effect = R.string.applying_effect;
	public static final int error_applying_effect = R.string.error_applying_effect;
	public static final int average_blur_radius = R.string.average_blur_radius;

	/**
	 * The about ids begin with a title, a version and the app's own license agreement as title and
	 * text. Third-party credits follow in repeating groups.
	 */
	public static final int about_title = R.string.about_title;
	public static final int about_version = R.string.about_version;
	public static final int about_license_agreement = R.string.about_license_agreement;
	public static final int about_license_agreement_title = R.string.about_license_agreement_title;
	public static final int about_license_agreement_text = R.string.about_license_agreement_text;
	public static final int about_software = R.string.about_software;
	/**
	 * Each credit group here has four ids: a license title, a license text, a bare name, and a
	 * name ending in _license. The groups are independent, so editing one credit leaves the others
	 * untouched.
	 */
	public static final int about_freeimage_license_title = R.string.about_freeimage_license_title;
	public static final int about_freeimage_license_text = R.string.about_freeimage_license_text;
	public static final int about_freeimage = R.string.about_freeimage;
	public static final int about_freeimage_license = R.string.about_freeimage_license;
	public static final int about_achartengine_license_title = R.string.about_achartengine_license_title;
	public static final int about_achartengine_license_text = R.string.about_achartengine_license_text;
	public static final int about_achartengine = R.string.about_achartengine;
	public static final int about_achartengine_license = R.string.about_achartengine_license;
	public static final int about_apache_commons_math_license_title = R.string.about_apache_commons_math_license_title;
	public static final int about_apache_commons_math_license_text = R.string.about_apache_commons_math_license_text;
	public static final int about_apache_commons_math = R.string.about_apache_commons_math;
	public static final int about_apache_commons_math_license = R.string.about_apache_commons_math_license;
	public static final int about_android_file_dialog_license_title = R.string.about_android_file_dialog_license_title;
	public static final int about_android_file_dialog_license_text = R.string.about_android_file_dialog_license_text;
	public static final int about_android_file_dialog = R.string.about_android_file_dialog;
	public static final int about_android_file_dialog_license = R.string.about_android_file_dialog_license;
	public static final int about_lz4_license_title = R.string.about_lz4_license_title;
	public static final int about_lz4_license_text = R.string.about_lz4_license_text;
	public static final int about_lz4 = R.string.about_lz4;
	public static final int about_lz4_license = R.string.about_lz4_license;
	/**
	 * The color picker group breaks the four-id pattern. Its bare name uses a different stem from
	 * its three license ids, so a search on the license stem misses it.
	 */
	public static final int about_devmil_android_color_picker = R.string.about_devmil_android_color_picker;
	public static final int about_color_picker_license_title = R.string.about_color_picker_license_title;
	public static final int about_color_picker_license_text = R.string.about_color_picker_license_text;
	public static final int about_color_picker_license = R.string.about_color_picker_license;
	/**
	 * The next two pairs carry no title and text of their own. One pairs a name with an
	 * acknowledgement id, the other a name with a _license id.
	 */
	public static final int about_glyphish = R.string.about_glyphish;
	public static final int about_glyphish_acknowledgement = R.string.about_glyphish_acknowledgement;
	public static final int about_linden_hill = R.string.about_linden_hill;
	public static final int about_linden_hill_license = R.string.about_linden_hill_license;
	/**
	 * Two title and text pairs close the credits. Only the second pair has an extra bare _license
	 * id alongside it.
	 */
	public static final int about_ofl_license_title = R.string.about_ofl_license_title;
	public static final int about_ofl_license_text = R.string.about_ofl_license_text;
	public static final int about_cpol_license_title = R.string.about_cpol_license_title;
	public static final int about_cpol_license_text = R.string.about_cpol_license_text;
	public static final int about_cpol_license = R.string.about_cpol_license;

	/**
	 * ok and apply are general button labels, separate from ah__error_dialog_ok and prefOK.
	 * Rewording one of them changes only the screens that pass that exact id.
	 */
	public static final int ok = R.string.ok;
	public static final int apply = R.string.apply;

	/**
	 * Three validator messages are named for an empty field, a number below a minimum and a number
	 * above a maximum. Any placeholders in their text live in the resource file, not here.
	 */
	public static final int control_validator_not_empty = R.string.control_validator_not_empty;
	public static final int control_validator_min_number = R.string.control_validator_min_number;
	public static final int control_validator_max_number = R.string.control_validator_max_number;

	/**
	 * A pair of descriptions for the cancel and apply actions of an accept-changes control, kept
	 * as two separate resources.
	 */
	public static final int accept_changes_cancel_description = R.string.accept_changes_cancel_description;
	public static final int accept_changes_apply_description = R.string.accept_changes_apply_description;

	/**
	 * Descriptions for crop, brightness and contrast, then zoom in and zoom out. Zoom gets two
	 * ids, one for each direction, instead of one description.
	 */
	public static final int crop_description = R.string.crop_description;
	public static final int brightness_description = R.string.brightness_description;
	public static final int contrast_description = R.string.contrast_description;
	public static final int adjust_zoom_in = R.string.adjust_zoom_in;
	public static final int adjust_zoom_out = R.string.adjust_zoom_out;

	/**
	 * The history dialog has a title and a label for the original image, which is separate from
	 * any edit step shown in the list.
	 */
	public static final int history_dialog_title = R.string.history_dialog_title;
	public static final int history_original_image = R.string.history_original_image;

	/**
	 * One progress id and one error id for printing, mirroring the progress and error pairs used
	 * for saving and effects.
	 */
	public static final int preparing_to_print = R.string.preparing_to_print;
	public static final int error_print_image = R.string.error_print_image;

	/**
	 * The histogram ids give a title and five channel labels: red, green, blue, alpha and rgb. The
	 * curves block below has no alpha entry, so the two channel sets cannot be swapped one for
	 * one.
	 */
	public static final int histogram_dialog_title = R.string.histogram_dialog_title;
	public static final int histogram_dialog_red = R.string.histogram_dialog_red;
	public static final int histogram_dialog_green = R.string.histogram_dialog_green;
	public static final int histogram_dialog_blue = R.string.histogram_dialog_blue;
	public static final int histogram_dialog_alpha = R.string.histogram_dialog_alpha;
	public static final int histogram_dialog_rgb = R.string.histogram_dialog_rgb;

	/**
	 * The curves ids give a title, a reset action and four channel labels: red, green, blue and
	 * rgb.
	 */
	public static final int curves_dialog_title = R.string.curves_dialog_title;
	public static final int curves_dialog_reset_graph = R.string.curves_dialog_reset_graph;
	public static final int curves_dialog_red = R.string.curves_dialog_red;
	public static final int curves_dialog_green = R.string.curves_dialog_green;
	public static final int curves_dialog_blue = R.string.curves_dialog_blue;
	public static final int curves_dialog_rgb = R.string.curves_dialog_rgb;

	/**
	 * A generic update message and a crop failure message. The crop error id is independent of the
	 * effect error id above.
	 */
	public static final int updating_image = R.string.updating_image;
	public static final int error_cropping_image = R.string.error_cropping_image;

	/**
	 * Five size units follow the properties dialog title: bytes, kb, mb, gb and tb. Picking the
	 * unit and scaling the number is left to the caller.
	 */
	public static final int image_properties_dialog_title = R.string.image_properties_dialog_title;
	public static final int file_size_bytes = R.string.file_size_bytes;
	public static final int file_size_kb = R.string.file_size_kb;
	public static final int file_size_mb = R.string.file_size_mb;
	public static final int file_size_gb = R.string.file_size_gb;
	public static final int file_size_tb = R.string.file_size_tb;
	/**
	 * Thirty-two image_properties_format_ ids cover more formats than the eighteen save types.
	 * Some suffixes differ from the save blocks: jpg here against jpeg there, tga against targa.
	 * So a shared suffix cannot be assumed when linking the two lists.
	 */
	public static final int image_properties_format_bmp = R.string.image_properties_format_bmp;
	public static final int image_properties_format_cut = R.string.image_properties_format_cut;
	public static final int image_properties_format_dds = R.string.image_properties_format_dds;
	public static final int image_properties_format_exr = R.string.image_properties_format_exr;
	public static final int image_properties_format_fax_g3 = R.string.image_properties_format_fax_g3;
	public static final int image_properties_format_gif = R.string.image_properties_format_gif;
	public static final int image_properties_format_hdr = R.string.image_properties_format_hdr;
	public static final int image_properties_format_ico = R.string.image_properties_format_ico;
	public static final int image_properties_format_iff = R.string.image_properties_format_iff;
	public static final int image_properties_format_j2k = R.string.image_properties_format_j2k;
	public static final int image_properties_format_jng = R.string.image_properties_format_jng;
	public static final int image_properties_format_jp2 = R.string.image_properties_format_jp2;
	public static final int image_properties_format_jpg = R.string.image_properties_format_jpg;
	public static final int image_properties_format_koala = R.string.image_properties_format_koala;
	public static final int image_properties_format_mng = R.string.image_properties_format_mng;
	public static final int image_properties_format_pbm = R.string.image_properties_format_pbm;
	public static final int image_properties_format_pcd = R.string.image_properties_format_pcd;
	public static final int image_properties_format_pcx = R.string.image_properties_format_pcx;
	public static final int image_properties_format_pfm = R.string.image_properties_format_pfm;
	public static final int image_properties_format_pgm = R.string.image_properties_format_pgm;
	public static final int image_properties_format_pict = R.string.image_properties_format_pict;
	public static final int image_properties_format_png = R.string.image_properties_format_png;
	public static final int image_properties_format_ppm = R.string.image_properties_format_ppm;
	public static final int image_properties_format_psd = R.string.image_properties_format_psd;
	public static final int image_properties_format_ras = R.string.image_properties_format_ras;
	public static final int image_properties_format_raw = R.string.image_properties_format_raw;
	public static final int image_properties_format_sgi = R.string.image_properties_format_sgi;
	public static final int image_properties_format_tga = R.string.image_properties_format_tga;
	public static final int image_properties_format_tiff = R.string.image_properties_format_tiff;
	public static final int image_properties_format_wbmp = R.string.image_properties_format_wbmp;
	public static final int image_properties_format_xbm = R.string.image_properties_format_xbm;
	public static final int image_properties_format_xpm = R.string.image_properties_format_xpm;
	/**
	 * Labels for the properties view follow: location, a loading message, dpi, size in pixels,
	 * file size, and resolution in each direction. file_size sits among them, apart from the unit
	 * ids above.
	 */
	public static final int image_properties_view_location = R.string.image_properties_view_location;
	public static final int loading_image_properties = R.string.loading_image_properties;
	public static final int image_properties_dpi = R.string.image_properties_dpi;
	public static final int image_properties_height = R.string.image_properties_height;
	public static final int image_properties_number_of_pixels = R.string.image_properties_number_of_pixels;
	public static final int image_properties_pixels = R.string.image_properties_pixels;
	public static final int file_size = R.string.file_size;
	public static final int image_properties_width = R.string.image_properties_width;
	public static final int image_properties_vertical_resolution = R.string.image_properties_vertical_resolution;
	public static final int image_properties_horizontal_resolution = R.string.image_properties_horizontal_resolution;
	public static final int image_properties_image_information = R.string.image_properties_image_information;
	public static final int image_properties_general = R.string.image_properties_general;
	/**
	 * Eleven fimd_ ids name metadata sections shown in properties, from comments through exif_raw.
	 * Each section label is its own resource.
	 */
	public static final int image_properties_fimd_comments = R.string.image_properties_fimd_comments;
	public static final int image_properties_fimd_exif = R.string.image_properties_fimd_exif;
	public static final int image_properties_fimd_exif_gps = R.string.image_properties_fimd_exif_gps;
	public static final int image_properties_fimd_exif_makernote = R.string.image_properties_fimd_exif_makernote;
	public static final int image_properties_fimd_exif_interop = R.string.image_properties_fimd_exif_interop;
	public static final int image_properties_fimd_iptc = R.string.image_properties_fimd_iptc;
	public static final int image_properties_fimd_xmp = R.string.image_properties_fimd_xmp;
	public static final int image_properties_fimd_geotiff = R.string.image_properties_fimd_geotiff;
	public static final int image_properties_fimd_animation = R.string.image_properties_fimd_animation;
	public static final int image_properties_fimd_custom = R.string.image_properties_fimd_custom;
	public static final int image_properties_fimd_exif_raw = R.string.image_properties_fimd_exif_raw;
	/**
	 * color_curve_adjustment, histogram_channel and curves_channel are captions, distinct from the
	 * dialog titles and channel labels in the histogram and curves blocks above.
	 */
	public static final int color_curve_adjustment = R.string.color_curve_adjustment;
	public static final int histogram_channel = R.string.histogram_channel;
	public static final int curves_channel = R.string.curves_channel;

	/**
	 * The effect parameter labels begin here. Most are prefixed with the effect they belong to,
	 * such as grid_, whirl_ or ripple_, which is the reliable way to find an effect's labels.
	 */
	public static final int noise_scaling_factor = R.string.noise_scaling_factor;
	public static final int grid_horizontal_spacing = R.string.grid_horizontal_spacing;
	public static final int grid_vertical_spacing = R.string.grid_vertical_spacing;
	public static final int grid_color = R.string.grid_color;
	public static final int hue_description = R.string.hue_description;
	/**
	 * Mandelbrot has one caption and three type choices: black and white, colored and transparent.
	 */
	public static final int mandelbrot_type = R.string.mandelbrot_type;
	public static final int mandelbrot_type_black_and_white = R.string.mandelbrot_type_black_and_white;
	public static final int mandelbrot_type_colored = R.string.mandelbrot_type_colored;
	public static final int mandelbrot_type_transparent = R.string.mandelbrot_type_transparent;
	public static final int grid_select_a_color = R.string.grid_select_a_color;
	public static final int saturation_description = R.string.saturation_description;
	/**
	 * The orientation pair carries no effect prefix. It is generic, unlike the ripple_orientation
	 * caption further down.
	 */
	public static final int orientation_horizontal = R.string.orientation_horizontal;
	public static final int orientation_vertical = R.string.orientation_vertical;
	/**
	 * Selective color and replace color each have a color choice and a tolerance label. Replace
	 * color adds a second color and a picker title, and the grid block has its own separate picker
	 * title.
	 */
	public static final int selective_color_help_message = R.string.selective_color_help_message;
	public static final int selective_color_color = R.string.selective_color_color;
	public static final int selective_color_tolerance = R.string.selective_color_tolerance;
	public static final int threshold_level = R.string.threshold_level;
	public static final int whirl_angle = R.string.whirl_angle;
	public static final int whirl_radius = R.string.whirl_radius;
	public static final int sepia_depth = R.string.sepia_depth;
	public static final int oil_painting_radius = R.string.oil_painting_radius;
	public static final int oil_painting_intensity_levels = R.string.oil_painting_intensity_levels;
	public static final int pixelization_block_size = R.string.pixelization_block_size;
	public static final int posterize_levels = R.string.posterize_levels;
	public static final int replace_color_color = R.string.replace_color_color;
	public static final int replace_color_replacement = R.string.replace_color_replacement;
	public static final int replace_color_select_a_color = R.string.replace_color_select_a_color;
	public static final int replace_color_tolerance = R.string.replace_color_tolerance;
	/**
	 * Ripple has five parameter captions followed by three wave types: sine, sawtooth and cycloid.
	 */
	public static final int ripple_wave_type = R.string.ripple_wave_type;
	public static final int ripple_orientation = R.string.ripple_orientation;
	public static final int ripple_amplitude = R.string.ripple_amplitude;
	public static final int ripple_phase_shift = R.string.ripple_phase_shift;
	public static final int ripple_period = R.string.ripple_period;
	public static final int wave_type_sine = R.string.wave_type_sine;
	public static final int wave_type_sawtooth = R.string.wave_type_sawtooth;
	public static final int wave_type_cycloid = R.string.wave_type_cycloid;
	public static final int fade_edges_edge_width = R.string.fade_edges_edge_width;
	public static final int gaussian_blur_radius = R.string.gaussian_blur_radius;
	/**
	 * Generic convolution has three captions: filter, divisor and normalize. The horizontal Sobel
	 * preset is listed here, apart from its vertical partner in the preset block further down.
	 */
	public static final int generic_convolution_filter = R.string.generic_convolution_filter;
	public static final int generic_convolution_divisor = R.string.generic_convolution_divisor;
	public static final int generic_convolution_normalize = R.string.generic_convolution_normalize;
	public static final int convolution_sobel_horizontal = R.string.convolution_sobel_horizontal;

	/**
	 * The text export dialog has eight ids: title, default extension, a saving message, a filename
	 * error, generation progress and failure, file-not-found and I/O error. The two file errors
	 * are separate ids, so each failure kind can be reported apart.
	 */
	public static final int export_to_ascii_dialog_title = R.string.export_to_ascii_dialog_title;
	public static final int export_to_ascii_dialog_default_extension = R.string.export_to_ascii_dialog_default_extension;
	public static final int export_to_ascii_dialog_saving_file = R.string.export_to_ascii_dialog_saving_file;
	public static final int export_to_ascii_dialog_filename_error = R.string.export_to_ascii_dialog_filename_error;
	public static final int export_to_ascii_dialog_generating_text = R.string.export_to_ascii_dialog_generating_text;
	public static final int export_to_ascii_dialog_error_generating_text = R.string.export_to_ascii_dialog_error_generating_text;
	public static final int export_to_ascii_dialog_file_not_found = R.string.export_to_ascii_dialog_file_not_found;
	public static final int export_to_ascii_dialog_io_error = R.string.export_to_ascii_dialog_io_error;

	/**
	 * The Gaussian kernel width error opens the convolution preset block. Counting the horizontal
	 * Sobel entry above, there are fifteen convolution_ ids, including custom.
	 */
	public static final int error_gaussian_kernel_width = R.string.error_gaussian_kernel_width;
	public static final int convolution_custom = R.string.convolution_custom;
	public static final int convolution_edge_detection_1 = R.string.convolution_edge_detection_1;
	public static final int convolution_edge_detection_2 = R.string.convolution_edge_detection_2;
	public static final int convolution_edge_detection_3 = R.string.convolution_edge_detection_3;
	public static final int convolution_sharpen = R.string.convolution_sharpen;
	public static final int convolution_emboss = R.string.convolution_emboss;
	public static final int convolution_average_blur = R.string.convolution_average_blur;
	public static final int convolution_sobel_vertical = R.string.convolution_sobel_vertical;
	public static final int convolution_lighten = R.string.convolution_lighten;
	public static final int convolution_darken = R.string.convolution_darken;
	public static final int convolution_horizontal_line_detection = R.string.convolution_horizontal_line_detection;
	public static final int convolution_vertical_line_detection = R.string.convolution_vertical_line_detection;

	/**
	 * The two diagonal line presets sit after a blank line but belong with the presets above. Like
	 * all presets, each is one label id.
	 */
	public static final int convolution_left_diagonal_line_detection = R.string.convolution_left_diagonal_line_detection;
	public static final int convolution_right_diagonal_line_detection = R.string.convolution_right_diagonal_line_detection;

	/**
	 * Three ids are named for an open-with chooser: a title and two choices.
	 */
	public static final int open_with_title = R.string.open_with_title;
	public static final int open_with_gallery = R.string.open_with_gallery;
	public static final int open_with_file_manager = R.string.open_with_file_manager;

	/**
	 * The settings title and two category labels, then the title and summary of an undo/redo
	 * option. Whether the option is on is stored elsewhere; only its text ids are here.
	 */
	public static final int settings_title = R.string.settings_title;
	public static final int settings_category_general = R.string.settings_category_general;
	public static final int settings_category_undo_redo = R.string.settings_category_undo_redo;
	public static final int undo_redo_compress_images = R.string.undo_redo_compress_images;
	public static final int undo_redo_compress_images_summary = R.string.undo_redo_compress_images_summary;
}
