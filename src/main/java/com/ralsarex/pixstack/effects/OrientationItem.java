/*
 * Spinner entry that wraps an Orientation value and shows a localized label taken from the ripple
 * effect's context.
 */
package com.ralsarex.pixstack.effects;

import com.ralsarex.androidhelper.DebugUtils;
import com.ralsarex.androidhelper.ui.SpinnerItem;
import com.ralsarex.pixstack.Orientation;
import com.ralsarex.pixstack.StringRes;

class OrientationItem extends SpinnerItem {
    final RippleEffect outer;

    public OrientationItem(final RippleEffect outer, final Orientation value) {
        super(value);
        this.outer = outer;
    }

    @Override
    public String toString() {
        String result;
        // The stored value is cast to Orientation. Any value other than horizontal or vertical
        // logs a message and shows an empty label.
        switch ((Orientation) getValue()) {
            case HORIZONTAL:
                result = outer.context.getString(StringRes.orientation_horizontal);
                break;
            case VERTICAL:
                result = outer.context.getString(StringRes.orientation_vertical);
                break;
            default:
                DebugUtils.logMessage("No orientation type string found");
                result = "";
                break;
        }
        return result;
    }
}
