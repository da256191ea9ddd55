/*
 * Clickable text span that opens a dialog titled from a string resource. The dialog shows target
 * as HTML or as asset text, depending on useFirstStyle.
 */
package com.ralsarex.pixstack;

import android.content.Context;
import android.text.style.ClickableSpan;
import android.view.View;

import com.ralsarex.androidhelper.ui.AssetTextDialogs;
import com.ralsarex.androidhelper.ui.HtmlDialogs;

class LinkSpan extends ClickableSpan {
  private final Context context;
  private final int titleId;
  private final boolean useFirstStyle;
  private final String target;

  LinkSpan(Context context, int titleId, boolean useFirstStyle, String target) {
    this.context = context;
    this.titleId = titleId;
    this.useFirstStyle = useFirstStyle;
    this.target = target;
  }

  public void onClick(View widget) {
    // The title is looked up at click time from the stored resource id.
    String title = context.getString(titleId);
    if (useFirstStyle) {
      HtmlDialogs.showHtmlDialog(context, target, title);
    }
    else {
      AssetTextDialogs.showAssetTextDialog(context, target, title);
    }
  }
}
