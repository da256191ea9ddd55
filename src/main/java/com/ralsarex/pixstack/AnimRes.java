/*
 * Holds integer animation resource identifiers; ApplyChangesView passes top_slide_in to
 * AnimationUtils.loadAnimation.
 */
package com.ralsarex.pixstack;

public final class AnimRes {
	public static final int bottom_slide_in = 2130968576;
	public static final int bottom_slide_out = 2130968577;
	public static final int top_slide_in = 2130968578;
	public static final int top_slide_out = 2130968579;
}
