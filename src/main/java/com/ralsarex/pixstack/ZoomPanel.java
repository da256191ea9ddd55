/*
 * Panel for the image view's zoom. It shows the current zoom as a percent, wires the zoom-in and
 * zoom-out buttons, and registers a listener that updates the field while the panel is open. Apply
 * passes ZoomApplyAction to show, which reads the typed value. Cancel and reset pass
 * ZoomResetAction, which restores the zoom recorded here.
 */
package com.ralsarex.pixstack;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

public class ZoomPanel extends EffectDialog {
	View panelView;
	MyImageView imageView;
	float originalZoom;

	public ZoomPanel(final Activity activity, PanelHost host, final MyImageView imageView) {
		super(activity, host, StringRes.zoom, LayoutIds.adjust_zoom);

		this.imageView = imageView;

		panelView = getView();

		// Saved before any button can change the zoom, so reset returns to the zoom the panel
		// opened with.
		originalZoom = imageView.getZoom();

		((EditText) panelView.findViewById(ViewIds.current_zoom)).setText(String.format("%.0f%%", originalZoom * 100.0f));

		((ImageButton) panelView.findViewById(ViewIds.zoom_out)).setOnClickListener(new ZoomOutClickListener(this));

		((ImageButton) panelView.findViewById(ViewIds.zoom_in)).setOnClickListener(new ZoomInClickListener(this));

		imageView.setOnZoomChangedListener(new ZoomChangeListener(this));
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
		show(new ZoomResetAction(this));
	}

	@Override
	public void apply() {
		show(new ZoomApplyAction(this));
	}
}
