/*
 * Click handler for one of the two color buttons; it passes its fixed target and button to the
 * effect's pickColor, so the chosen color goes to that button and that setting.
 */
package com.ralsarex.pixstack.effects;

import android.view.View;
import android.widget.Button;

class ColorButtonClickListener implements View.OnClickListener {

    final ReplaceColorEffect owner;
    private final ReplaceColorTarget target;
    private final Button button;

    ColorButtonClickListener(ReplaceColorEffect owner, ReplaceColorTarget target, Button button) {
        this.owner = owner;
        this.target = target;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        owner.pickColor(this.target, this.button);
    }
}
