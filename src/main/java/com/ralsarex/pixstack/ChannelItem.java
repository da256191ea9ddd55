/*
 * Spinner entry for one histogram channel. Its label comes from toString, which looks up the
 * localized string through the owning dialog's context each time the spinner asks for it.
 */
package com.ralsarex.pixstack;

import com.ralsarex.androidhelper.DebugUtils;
import com.ralsarex.androidhelper.ui.SpinnerItem;

class ChannelItem extends SpinnerItem {
  final HistogramDialog dialog;

  public ChannelItem(HistogramDialog dialog, ChannelType channel) {
    super(channel);
    this.dialog = dialog;
  }

  @Override
  public String toString() {
    // The label stays empty if the value matches no case, so the row shows blank and only a debug
    // message is logged.
    String text = "";

    switch ((ChannelType)getValue()) {
      case RED:
        text = dialog.context.getString(StringRes.histogram_dialog_red);
        break;
      case GREEN:
        text = dialog.context.getString(StringRes.histogram_dialog_green);
        break;
      case BLUE:
        text = dialog.context.getString(StringRes.histogram_dialog_blue);
        break;
      case ALPHA:
        text = dialog.context.getString(StringRes.histogram_dialog_alpha);
        break;
      case RGB:
        text = dialog.context.getString(StringRes.histogram_dialog_rgb);
        break;
      default:
        DebugUtils.logMessage("No color type string found");
    }

    return text;
  }
}
