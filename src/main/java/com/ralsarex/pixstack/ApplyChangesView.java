/*
 * Shows a bar with a description and apply and cancel buttons, built on ViewAnimator, and forwards
 * taps on those buttons to an EditPanel. The constructor sets the text, registers itself as click
 * listener on both buttons and starts the top_slide_in animation. Calling startAnimation locks the
 * bar, and onClick ignores taps once locked, so apply or cancel cannot fire while the bar animates
 * away.
 */
package com.ralsarex.pixstack;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.TextView;

public class ApplyChangesView extends ViewAnimator implements View.OnClickListener {
    private EditPanel listener;
    /**
     * Starts false in the constructor and only startAnimation sets it; nothing here sets it back
     * to false.
     */
    private boolean locked;
    
    /**
     * Passes null layout params and a controls width of 0 to the full constructor.
     */
    public ApplyChangesView(EditPanel listener, String description, Activity activity, int parentId, int occurrenceId, int layerType) {
    	this(listener, description, activity, parentId, occurrenceId, null, 0, layerType);
    }
    
    public ApplyChangesView(EditPanel listener, String description, Activity activity, int parentId, int occurrenceId, ViewGroup.LayoutParams layoutParams, int controlsWidth, int layerType) {
    	super(activity, parentId, occurrenceId, layoutParams, controlsWidth, layerType);
    	View currentView = this.getView();
        TextView textView = (TextView) currentView.findViewById(ViewIds.apply_changes_description);
        textView.setText(description);
    	ImageButton cancel = (ImageButton) currentView.findViewById(ViewIds.cancel);
    	cancel.setOnClickListener(this);
    	ImageButton apply = (ImageButton) currentView.findViewById(ViewIds.apply);
    	apply.setOnClickListener(this);
    	Animation animation = AnimationUtils.loadAnimation(activity, AnimRes.top_slide_in);
    	currentView.startAnimation(animation);
    	this.listener = listener;
        locked = false;
    }
    
    @Override
    public void startAnimation(int directionType, AnimationEndCallback callback) {
        locked = true;
        super.startAnimation(directionType, callback);
    }
    
    @Override
    public void onClick(View view){
    	if (!locked) {
	    	if (view.getId() == ViewIds.cancel) {
	    		listener.cancel();
	    	} else if (view.getId() == ViewIds.apply) {
	    		listener.apply();
	    	}
    	}
    }
}
