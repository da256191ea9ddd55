/*
 * Declares a single no-argument call for code that needs a plain callback.
 */
package com.ralsarex.pixstack;

public interface Callback {

	public void call();
	
}
