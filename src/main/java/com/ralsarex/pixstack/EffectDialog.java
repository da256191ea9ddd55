/*
 * Base for the effect panels: it builds a header panel and a bottom panel from the given layout
 * and places the bottom panel above the toolbar scroll view. show stores a callback, hides the
 * host and starts both slide-out animations. The top animation's end callback sets topSlideOutDone
 * and calls onAnimationFinished, which runs the stored callback only when both done flags are set.
 * cancel and reset slide the panels out with no callback.
 */
package com.ralsarex.pixstack;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public abstract class EffectDialog implements EditPanel, ResettablePanel {

    private Callback applyCallback;
    private PanelHost host;
    private ApplyChangesView topPanel;
    private ViewAnimator bottomPanel;

    private AnimationEndCallback topSlideOutCallback = new ShowCompleteListener(this);
    private AnimationEndCallback bottomSlideOutCallback = new OwnerDismissCallback(this);

    /**
     * Done flags for the two slide-outs; both must be true before the stored callback runs.
     */
    boolean topSlideOutDone;
    boolean bottomSlideOutDone;

    public EffectDialog(Activity activity, PanelHost host, int topHeaderStringId, int bottomViewId) {
        this.host = host;
        topSlideOutDone = false;
        bottomSlideOutDone = false;

        topPanel = new ApplyChangesView(
                this,
                activity.getString(topHeaderStringId),
                activity,
                ViewIds.relativeLayout3,
                LayoutIds.accept_changes,
                AnimRes.top_slide_in);

        final RelativeLayout.LayoutParams params =
                new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Keeps the bottom panel directly above the toolbar scroll view inside the shared relative
        // layout.
        params.addRule(RelativeLayout.ABOVE, ViewIds.toolbarScrollView);

        final RelativeLayout layout = (RelativeLayout) activity.findViewById(ViewIds.relativeLayout3);

        // Position of the toolbar scroll view among the layout's children, passed to ViewAnimator
        // along with the layout params.
        final int index = layout.indexOfChild(activity.findViewById(ViewIds.toolbarScrollView));
        bottomPanel = new ViewAnimator(
                activity,
                ViewIds.relativeLayout3,
                bottomViewId,
                params,
                index,
                AnimRes.bottom_slide_in
        );
    }

    public View getView() {
        return bottomPanel.getView();
    }

    public void show(Callback applyCallback) {
        // Stored before the animations start so onAnimationFinished sees it when they end.
        this.applyCallback = applyCallback;
        host.hide();
        topPanel.startAnimation(AnimRes.top_slide_out, topSlideOutCallback);
        bottomPanel.startAnimation(AnimRes.bottom_slide_out, bottomSlideOutCallback);
    }

    // Runs the callback once both panels have finished sliding out
    void onAnimationFinished() {
        // A null callback, as passed by cancel and reset, means nothing runs after the panels
        // leave.
        if (topSlideOutDone && bottomSlideOutDone && applyCallback != null) {
            this.applyCallback.call();
        }
    }


    @Override
    public void cancel() {
        show(null);
    }

    @Override
    public void reset() {
        show(null);
    }
}
