/*
 * Wraps a value for one spinner row. SpinnerHelper compares getValue() to the selection by
 * reference.
 */
package com.ralsarex.androidhelper.ui;

public class SpinnerItem {
	private Object value;
	
	public SpinnerItem(Object value) {
		this.value = value;
	}
	
	public Object getValue() {
		return this.value;
	}
}
