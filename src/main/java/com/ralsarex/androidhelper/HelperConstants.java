/*
 * Final class with no members.
 */
package com.ralsarex.androidhelper;

public final class HelperConstants {
}
