package com.ralsarex.pixstack.validation;

import android.content.Context;

import com.ralsarex.pixstack.StringRes;

public class EditTextValidator {
	/**
	 * Checks the field against its limits. On a failed check the field shows the matching message
	 * and true is returned; otherwise its error is cleared.
	 */
	public static boolean hasError(EditTextValidated field, Context context) {
		String text = field.getText().toString().trim();
		String error = null;
		if (text.length() == 0) {
			if (field.notEmpty) {
				error = context.getString(StringRes.control_validator_not_empty);
			}
		} else if (field.minNumber != null || field.maxNumber != null) {
			double value;
			try {
				value = Double.parseDouble(text);
			} catch (NumberFormatException e) {
				value = Double.NaN;
			}
			if (field.minNumber != null && !(value >= field.minNumber)) {
				error = context.getString(StringRes.control_validator_min_number, format(field.minNumber));
			} else if (field.maxNumber != null && !(value <= field.maxNumber)) {
				error = context.getString(StringRes.control_validator_max_number, format(field.maxNumber));
			}
		}
		field.setError(error);
		return error != null;
	}

	private static String format(float limit) {
		return limit == Math.rint(limit) ? Integer.toString((int) limit) : Float.toString(limit);
	}
}
