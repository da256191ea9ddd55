/*
 * Spinner entry that wraps a channel option and gets its display text from a localized string,
 * looked up through the owning curves dialog's context each time toString is called.
 */
package com.ralsarex.pixstack;

import com.ralsarex.androidhelper.DebugUtils;
import com.ralsarex.androidhelper.ui.SpinnerItem;

class CurveChannelItem extends SpinnerItem {
    final CurvesDialog owner;

    public CurveChannelItem(final CurvesDialog owner, ChannelOption value) {
        super(value);
        this.owner = owner;
    }

    @Override
    public String toString() {
        String name = "";
        switch ((ChannelOption) getValue()) {
            case CHANNEL_RED:
                name = owner.context.getString(StringRes.curves_dialog_red);
                break;
            case CHANNEL_GREEN:
                name = owner.context.getString(StringRes.curves_dialog_green);
                break;
            case CHANNEL_BLUE:
                name = owner.context.getString(StringRes.curves_dialog_blue);
                break;
            case CHANNEL_RGB:
                name = owner.context.getString(StringRes.curves_dialog_rgb);
                break;
            // An option with no matching case falls through to here, logs a message and returns
            // the empty string, so the spinner shows a blank entry for it.
            default:
                DebugUtils.logMessage("No channel type string found");
                break;
        }

        return name;
    }
}
