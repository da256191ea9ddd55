/*
 * Spinner entry wrapping one OutputMode. Its label is the localized string for transparent,
 * colored or black-and-white output, looked up through the owning panel's hostContext.
 */
package com.ralsarex.pixstack.effects;

import com.ralsarex.androidhelper.DebugUtils;
import com.ralsarex.androidhelper.ui.SpinnerItem;
import com.ralsarex.pixstack.OutputMode;
import com.ralsarex.pixstack.StringRes;

class MandelbrotTypeItem extends SpinnerItem {
    final MandelbrotPanel panel;

    public MandelbrotTypeItem(MandelbrotPanel panel, OutputMode value) {
        super(value);
        this.panel = panel;
    }

    @Override
    public String toString() {
        String result;

        switch ((OutputMode) getValue()) {
            case TRANSPARENT:
                result = this.panel.hostContext.getString(StringRes.mandelbrot_type_transparent);
                break;
            case BLACK_AND_WHITE:
                result = this.panel.hostContext.getString(StringRes.mandelbrot_type_black_and_white);
                break;
            case COLORED:
                result = this.panel.hostContext.getString(StringRes.mandelbrot_type_colored);
                break;
            // Any other mode gets an empty label and a log entry rather than an exception.
            default:
                result = "";
                DebugUtils.logMessage("No mandelbrot type string found");
        }

        return result;
    }
}
