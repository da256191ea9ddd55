/*
 * Dialog for the Gaussian blur effect that checks the requested radius against the image size
 * before running it. It seeds the radius field from GaussianBlurSettings. On apply it validates
 * the text, turns the radius into a kernel diameter through ImageEffects.kernelSize, and rejects
 * the radius when that diameter exceeds the bitmap's width or height. A passing radius is saved to
 * the settings and also passed directly into an ApplyGaussianBlurAction.
 */
package com.ralsarex.pixstack.effects;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.ralsarex.pixstack.EffectDialog;
import com.ralsarex.pixstack.EffectsDialog;
import com.ralsarex.pixstack.ImageEffects;
import com.ralsarex.pixstack.PanelHost;
import com.ralsarex.pixstack.ViewIds;
import com.ralsarex.pixstack.LayoutIds;
import com.ralsarex.pixstack.StringRes;
import com.ralsarex.pixstack.mybitmap.MyBitmap;
import com.ralsarex.pixstack.validation.EditTextValidated;
import com.ralsarex.pixstack.validation.EditTextValidator;

public class GaussianBlurEffect extends EffectDialog {
    private View view;
    private Context context;
    /**
     * The image being blurred; only its width and height are used here, to bound the kernel size.
     */
    private MyBitmap bitmap;
    EffectsDialog effectCallback;

    public GaussianBlurEffect(
            Activity context,
            final PanelHost panelHost,
            final EffectsDialog effectCallback,
            final MyBitmap bitmap) {
        super(context,panelHost,
                StringRes.image_effect_gaussian_blur,
                LayoutIds.effects_gaussian_blur);

        this.context = context;
        this.effectCallback = effectCallback;
        this.bitmap = bitmap;
        this.view = this.getView();

        EditText blurRadius = (EditText) view.findViewById(ViewIds.blur_radius);
        blurRadius.setText(String.valueOf(GaussianBlurSettings.getInstance().blurRadius));
    }

    @Override
    public void apply() {
        EditTextValidated blurRadius = (EditTextValidated) view.findViewById(ViewIds.blur_radius);
        if (!EditTextValidator.hasError(blurRadius, context)) {
            int radiusValue = Integer.decode(blurRadius.getText().toString());
            int kernelDiameter = ImageEffects.kernelSize(radiusValue);

            // A kernel larger than the image in either dimension is refused by marking the field
            // with an error, and nothing is saved in that case.
            if (kernelDiameter > bitmap.getWidth() || kernelDiameter > bitmap.getHeight()) {
                blurRadius.setError(context.getString(StringRes.error_gaussian_kernel_width));
            } else {
                GaussianBlurSettings.getInstance().blurRadius = radiusValue;
                show(new ApplyGaussianBlurAction(this, radiusValue));
            }
        }
    }
}
