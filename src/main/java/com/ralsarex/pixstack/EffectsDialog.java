/*
 * Shows a filterable list with one entry per effect type and starts the effect the user picks. A
 * pick goes through EffectClickListener to applyEffect, which does one of three things: builds an
 * adjustment panel for effects that take input, opens the ASCII export dialog, or runs a
 * parameterless effect at once as an ImageEffectTask. The panel built, or null, is then handed to
 * the EffectCallback. The context, bitmap, editor and imageView fields are package-visible because
 * tasks and panels read them through their owner reference. getEffectName supplies the label
 * stored with each history state.
 */
package com.ralsarex.pixstack;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.ralsarex.androidhelper.DebugUtils;
import com.ralsarex.pixstack.effects.AverageBlurEffect;
import com.ralsarex.pixstack.effects.ConvolutionPanel;
import com.ralsarex.pixstack.effects.FadeEdgesEffect;
import com.ralsarex.pixstack.effects.GaussianBlurEffect;
import com.ralsarex.pixstack.effects.GridPanel;
import com.ralsarex.pixstack.effects.MandelbrotPanel;
import com.ralsarex.pixstack.effects.NoiseEffect;
import com.ralsarex.pixstack.effects.OilPaintingEffect;
import com.ralsarex.pixstack.effects.PixelizationEffect;
import com.ralsarex.pixstack.effects.PosterizeEffect;
import com.ralsarex.pixstack.effects.ReplaceColorEffect;
import com.ralsarex.pixstack.effects.RippleEffect;
import com.ralsarex.pixstack.effects.SelectiveColorEffect;
import com.ralsarex.pixstack.effects.SepiaEffect;
import com.ralsarex.pixstack.effects.ThresholdEffect;
import com.ralsarex.pixstack.effects.WhirlEffect;
import com.ralsarex.pixstack.mybitmap.MyBitmap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EffectsDialog {

	/**
	 * Holds the same object as activity, kept as a Context for string lookups and dialogs.
	 */
	Context context;

	private EffectCallback listener;

	/**
	 * Captured from editor.bitmap at construction; if the editor later replaces its bitmap, this
	 * field keeps the old reference.
	 */
	MyBitmap bitmap;

	ImageDocument editor;

	MyImageView imageView;
	
	private Activity activity;

	private PanelHost host;

	public EffectsDialog(Activity activity, ImageDocument editor,
			MyImageView imageView, EffectCallback listener, PanelHost host) {
		this.activity = activity;
		this.context = activity;
		this.editor = editor;
		this.imageView = imageView;
		this.bitmap = editor.bitmap;
		this.listener = listener;
		this.host = host;

		// One entry per EffectType value, so a new type shows up in the list automatically; a type
		// with no case in applyEffect falls to its default.
		List<EffectEntry> lst = new ArrayList<EffectEntry>();
		for (EffectType effect : EffectType.values()) {
			lst.add(new EffectEntry(this, effect));
		}

		Collections.sort(lst, new EffectNameComparator(this));

		final Dialog dialog = new Dialog(activity);
		dialog.setContentView(LayoutIds.list_dialog);
		dialog.setTitle(StringRes.effects_select_an_effect);

		ListView lv = (ListView) dialog.findViewById(ViewIds.list);

		// Typing narrows the list, and the ArrayAdapter filter matches against each entry's
		// toString.
		lv.setTextFilterEnabled(true);

		ArrayAdapter<EffectEntry> adapter = new ArrayAdapter<EffectEntry>(activity,
				android.R.layout.simple_list_item_1, lst);
		lv.setAdapter(adapter);
		// The listener gets the dialog so it can close it once a choice is made.
		lv.setOnItemClickListener(new EffectClickListener(this, dialog));

		dialog.show();
	}

	/**
	 * Exactly one case runs per type. Effects that take input only build a panel and leave the
	 * bitmap untouched for now. The export case, the immediate cases and the default all leave
	 * panel null.
	 */
	final void applyEffect(EffectType effect) {

		ResettablePanel panel = null;
		
		switch (effect) {
		case OIL_PAINTING:
			panel = new OilPaintingEffect(activity, host, this);
			break;
		case SELECTIVE_COLOR:
			panel = new SelectiveColorEffect(activity, imageView, bitmap, host, this);
			break;
		case GAUSSIAN_BLUR:
			panel = new GaussianBlurEffect(activity, host, this, bitmap);
			break;
		case PIXELIZATION:
			panel = new PixelizationEffect(activity, host, this);
			break;
		case SEPIA:
			panel = new SepiaEffect(activity, host, this);
			break;
		case RIPPLE:
			panel = new RippleEffect(activity, host, this);
			break;
		case WHIRL:
			panel = new WhirlEffect(activity, host, this);
			break;
		case NOISE:
			panel = new NoiseEffect(activity, host, this);
			break;
		case GRID:
			panel = new GridPanel(activity, host, this);
			break;
		case MANDELBROT:
			panel = new MandelbrotPanel(activity, host, this);
			break;
		case HUE:
			panel = createHueAdjuster();
			break;
		case REPLACE_COLOR:
			panel = new ReplaceColorEffect(activity, imageView, this.bitmap, host, this);
			break;
		case SATURATION:
			panel = createSaturationAdjuster();
			break;
		case AVERAGE_BLUR:
			panel = new AverageBlurEffect(activity, host, this);
			break;
		case GENERIC_CONVOLUTION:
			panel = new ConvolutionPanel(activity, host, this);
			break;
		case FADE_EDGES:
			panel = new FadeEdgesEffect(activity, host, this);
			break;
		case POSTERIZE:
			panel = new PosterizeEffect(activity, host, this);
			break;
		case THRESHOLD:
			panel = new ThresholdEffect(activity, host, this);
			break;
		// Opens its own dialog; nothing is added to history here.
		case EXPORT_TO_ASCII:
			new AsciiExportDialog(this.context, this.bitmap);
			break;
		// These 14 types need no input and start at once. The list must match the cases in
		// ImageEffectTask.runEffect, because any other type falls to that method's default,
		// returns false and shows the error dialog.
		case GRAYSCALE:
		case INVERT:
		case EMBOSS:
		case EDGE_DETECT:
		case SKETCH:
		case FLIP_HORIZONTAL:
		case FLIP_VERTICAL:
		case NIGHT_VISION:
		case CYANOTYPE:
		case SPHERIZE:
		case AUTO_LEVEL:
		case MOTION_BLUR:
		case MIRROR_HORIZONTAL:
		case MIRROR_VERTICAL:
		{
			ImageEffectTask task = new ImageEffectTask(this, effect);
			task.execute();
			break;
		}
		default:
			break;
		}

		// Called for every type, so the listener must accept a null panel.
		listener.onResult(panel);
	}

	/**
	 * Maps a type to its localized label, which EffectTask uses to name history states. A type
	 * with no case logs a message and yields an empty string rather than null.
	 */
	final String getEffectName(EffectType effect) {
		String effectName = null;
		switch (effect) {
		case GRAYSCALE:
			effectName = this.context.getString(StringRes.image_effect_grayscale);
			break;
		case SEPIA:
			effectName = this.context.getString(StringRes.image_effect_sepia);
			break;
		case INVERT:
			effectName = this.context.getString(StringRes.image_effect_invert);
			break;
		case PIXELIZATION:
			effectName = this.context.getString(StringRes.image_effect_pixelization);
			break;
		case GAUSSIAN_BLUR:
			effectName = this.context.getString(StringRes.image_effect_gaussian_blur);
			break;
		case OIL_PAINTING:
			effectName = this.context.getString(StringRes.image_effect_oil_painting);
			break;
		case RIPPLE:
			effectName = this.context.getString(StringRes.image_effect_ripple);
			break;
		case WHIRL:
			effectName = this.context.getString(StringRes.image_effect_whirl);
			break;
		case FADE_EDGES:
			effectName = this.context.getString(StringRes.image_effect_fade_edges);
			break;
		case EMBOSS:
			effectName = this.context.getString(StringRes.image_effect_emboss);
			break;
		case EDGE_DETECT:
			effectName = this.context.getString(StringRes.image_effect_edge_detect);
			break;
		case SKETCH:
			effectName = this.context.getString(StringRes.image_effect_sketch);
			break;
		case FLIP_HORIZONTAL:
			effectName = this.context.getString(StringRes.image_effect_flip_horizontal);
			break;
		case FLIP_VERTICAL:
			effectName = this.context.getString(StringRes.image_effect_flip_vertical);
			break;
		case NIGHT_VISION:
			effectName = this.context.getString(StringRes.image_effect_night_vision);
			break;
		case CYANOTYPE:
			effectName = this.context.getString(StringRes.image_effect_cyanotype);
			break;
		case NOISE:
			effectName = this.context.getString(StringRes.image_effect_noise);
			break;
		case GRID:
			effectName = this.context.getString(StringRes.image_effect_grid);
			break;
		case MANDELBROT:
			effectName = this.context.getString(StringRes.image_effect_mandelbrot);
			break;
		case SPHERIZE:
			effectName = this.context.getString(StringRes.image_effect_spherize);
			break;
		case POSTERIZE:
			effectName = this.context.getString(StringRes.image_effect_posterize);
			break;
		case SELECTIVE_COLOR:
			effectName = this.context.getString(StringRes.image_effect_selective_color);
			break;
		case THRESHOLD:
			effectName = this.context.getString(StringRes.image_effect_threshold);
			break;
		case AUTO_LEVEL:
			effectName = this.context.getString(StringRes.image_effect_auto_level);
			break;
		case MOTION_BLUR:
			effectName = this.context.getString(StringRes.image_effect_motion_blur);
			break;
		case HUE:
			effectName = this.context.getString(StringRes.image_effect_hue);
			break;
		case SATURATION:
			effectName = this.context.getString(StringRes.image_effect_saturation);
			break;
		case AVERAGE_BLUR:
			effectName = this.context.getString(StringRes.image_effect_average_blur);
			break;
		case MIRROR_HORIZONTAL:
			effectName = this.context.getString(StringRes.image_effect_mirror_horizontal);
			break;
		case MIRROR_VERTICAL:
			effectName = this.context.getString(StringRes.image_effect_mirror_vertical);
			break;
		case EXPORT_TO_ASCII:
			effectName = this.context.getString(StringRes.image_effect_export_to_ascii);
			break;
		case GENERIC_CONVOLUTION:
			effectName = this.context.getString(StringRes.image_effect_generic_convolution);
			break;
		case REPLACE_COLOR:
			effectName = this.context.getString(StringRes.image_effect_replace_color);
			break;
		default:
			DebugUtils.logMessage("No effect string found");
			effectName = "";
			break;
		}

		return effectName;
	}

    /**
     * Slider range -180 to 180; HueListener passes the raw value to ImageEffects.hue, and the
     * panel also gets the document's bitmap and history.
     */
    private ResettablePanel createHueAdjuster() {
        SliderValueApplier slider = new HueListener(this);
        return new SliderPanel(activity, host, StringRes.hue_description, editor.bitmap,
                imageView, editor.history, slider, -180, 180);
    }
	
    /**
     * Slider range -100 to 100; SaturationListener turns the value into a multiplying factor.
     */
    private ResettablePanel createSaturationAdjuster() {
        SliderValueApplier slider = new SaturationListener(this);
        return new SliderPanel(activity, host, StringRes.saturation_description, editor.bitmap,
                imageView, editor.history, slider, -100, 100);
    }
	
}
