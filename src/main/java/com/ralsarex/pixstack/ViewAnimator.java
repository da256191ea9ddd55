/*
 * Inflates a child layout into a RelativeLayout found by id, adds it and plays an entrance
 * animation at once. startAnimation later plays an exit animation with this object as its
 * listener. When that ends, the view is hidden, a ViewRemover is posted to the parent and the
 * optional end callback runs.
 */
package com.ralsarex.pixstack;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

public class ViewAnimator implements Animation.AnimationListener {
    View view;
    private Activity activity;
    private AnimationEndCallback endListener;

    public ViewAnimator(Activity activity, int parentLayoutId, int childLayoutId,
                        int startAnimId) {
        // Adds the view at the end of the parent, with no extra layout parameters.
        this(activity, parentLayoutId, childLayoutId, null, 0, startAnimId);
    }

    public ViewAnimator(Activity activity, int parentLayoutId, int childLayoutId,
                        ViewGroup.LayoutParams params, int index, int startAnimId) {
        RelativeLayout relativeLayout = (RelativeLayout) activity
                .findViewById(parentLayoutId);
        // Inflated with attachToRoot false, so the parent's layout parameters apply while the add
        // is done below.
        View view = LayoutInflater.from(activity).inflate(childLayoutId,
                relativeLayout, false);
        // index is used only together with params.
        if (params != null) {
            relativeLayout.addView(view, index, params);
        } else {
            relativeLayout.addView(view);
        }

        Animation animation = AnimationUtils.loadAnimation(activity, startAnimId);
        view.startAnimation(animation);

        this.activity = activity;
        this.view = view;
    }

    public View getView() {
        return view;
    }

    public void startAnimation(int endAnimId, AnimationEndCallback listener) {
        endListener = listener;
        Animation animation = AnimationUtils.loadAnimation(activity, endAnimId);
        animation.setAnimationListener(this);
        view.startAnimation(animation);
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The parent is read from the view itself and cast to a RelativeLayout.
        RelativeLayout relativeLayout = (RelativeLayout) view.getParent();
        // Hidden at once, while the ViewRemover runs later from the message queue, outside this
        // animation callback.
        view.setVisibility(View.GONE);
        relativeLayout.post(new ViewRemover(this, relativeLayout));

        // With a null listener nothing else runs.
        if (endListener != null) {
            endListener.onFinished();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
