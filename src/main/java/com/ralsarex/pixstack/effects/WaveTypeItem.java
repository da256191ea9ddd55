/*
 * Spinner entry that wraps a WaveType and shows its localized name, fetched through the ripple
 * effect's context.
 */
package com.ralsarex.pixstack.effects;

import com.ralsarex.androidhelper.DebugUtils;
import com.ralsarex.androidhelper.ui.SpinnerItem;
import com.ralsarex.pixstack.StringRes;
import com.ralsarex.pixstack.WaveType;

class WaveTypeItem extends SpinnerItem {
    /**
     * Used only to reach the owning dialog's context for string lookup.
     */
    final RippleEffect outer;

    public WaveTypeItem(final RippleEffect outer, final WaveType value) {
        super(value);
        this.outer = outer;
    }

    @Override
    public String toString() {
        String result;
        // Sawtooth, sine and cycloid each map to their own string. Any other wave type logs a
        // message and shows an empty label.
        switch ((WaveType) getValue()) {
            case SAWTOOTH:
                result = outer.context.getString(StringRes.wave_type_sawtooth);
                break;
            case SINE:
                result = outer.context.getString(StringRes.wave_type_sine);
                break;
            case CYCLOID:
                result = outer.context.getString(StringRes.wave_type_cycloid);
                break;
            default:
                DebugUtils.logMessage("No wave type string found");
                result = "";
                break;
        }
        return result;
    }
}
