package com.ralsarex.pixstack.validation;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.EditText;

import com.ralsarex.pixstack.StyleableIds;

/**
 * An EditText that carries its own limits from the layout: notEmpty, minNumber and maxNumber.
 * A limit that the layout leaves out is not checked.
 */
public class EditTextValidated extends EditText {
	boolean notEmpty;
	Float minNumber;
	Float maxNumber;

	public EditTextValidated(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.EditTextValidated);
		notEmpty = a.getBoolean(StyleableIds.EditTextValidated_notEmpty, false);
		if (a.hasValue(StyleableIds.EditTextValidated_minNumber)) {
			minNumber = a.getFloat(StyleableIds.EditTextValidated_minNumber, 0f);
		}
		if (a.hasValue(StyleableIds.EditTextValidated_maxNumber)) {
			maxNumber = a.getFloat(StyleableIds.EditTextValidated_maxNumber, 0f);
		}
		a.recycle();
	}
}
