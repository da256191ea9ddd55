/*
 * Panel with a seek bar that previews a SliderValueApplier adjustment on the bitmap. It keeps a
 * native copy of the original pixels, and each release of the bar starts a SliderApplyTask that
 * rebuilds the preview from that copy. Apply records the adjusted bitmap in history. Cancel and
 * reset restore the copy instead, and both paths free the copy before calling show.
 */
package com.ralsarex.pixstack;

import android.app.Activity;
import android.content.Context;
import android.widget.SeekBar;

import com.ralsarex.pixstack.mybitmap.MyBitmap;
import com.ralsarex.pixstack.mybitmap.MyBitmapHelper;

public class SliderPanel extends EffectDialog implements SeekBar.OnSeekBarChangeListener {
	/**
	 * Handle to the original pixels from clonePixels; apply and tryFinish each free it.
	 */
	long pixelHandle;
	Context context;
	private String title;
	MyImageView imageView;
	int centerValue;
	MyBitmap bitmap;
	private ImageHistory history;
	SliderValueApplier applier;

	public SliderPanel(final Activity context, PanelHost activity, int titleRes, MyBitmap bitmap, MyImageView imageView, ImageHistory history,
			SliderValueApplier applier, int minValue, int maxValue) {
		super(context, activity, titleRes, LayoutIds.slider_view);

		this.context = context;

		title = context.getString(titleRes);
		this.imageView = imageView;
		this.bitmap = bitmap;
		this.history = history;
		this.applier = applier;

		pixelHandle = MyBitmapHelper.clonePixels(bitmap);

		// The seek bar starts in the middle, which stands for "no change"
		int totalRange = maxValue + Math.abs(minValue);
		// For min -100 and max 100, the bar spans 0 to 200 with center 100, so the applier
		// receives -100 to 100.
		centerValue = totalRange / 2;

		SeekBar seekBar = (SeekBar) getView().findViewById(ViewIds.seekBar);
		seekBar.setMax(totalRange);
		seekBar.setProgress(centerValue);
		seekBar.setOnSeekBarChangeListener(this);
	}

	@Override
	public final void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
	}

	/**
	 * Work starts only when the touch ends, not on each progress change, so one background task
	 * runs per drag.
	 */
	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) {
		new SliderApplyTask(this, seekBar.getProgress()).execute();
	}

	@Override
	public final void reset() {
		tryFinish();
	}

	@Override
	public final void cancel() {
		tryFinish();
	}

	private void tryFinish() {
		// Pixels are restored before the copy is freed, because the handle can't be read once
		// freed.
		MyBitmapHelper.restorePixels(pixelHandle, bitmap);
		MyBitmapHelper.freePixelData(pixelHandle);

		show(new SliderInvalidateAction(this));
	}

	@Override
	public final void apply() {
		// The adjusted pixels are already in the bitmap, so apply only records them before freeing
		// the copy.
		history.addState(bitmap, title);

		MyBitmapHelper.freePixelData(pixelHandle);

		show(null);
	}
}
