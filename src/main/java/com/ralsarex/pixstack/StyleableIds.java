/*
 * Pairs an array of three values with index constants that name its positions, so
 * EditTextValidated[EditTextValidated_maxNumber] reads 2130771970.
 */
package com.ralsarex.pixstack;

public final class StyleableIds {
    public static final int EditTextValidated_maxNumber = 2;
    public static final int[] EditTextValidated = {2130771968, 2130771969, 2130771970};
    public static final int EditTextValidated_minNumber = 1;
    public static final int EditTextValidated_notEmpty = 0;
}
