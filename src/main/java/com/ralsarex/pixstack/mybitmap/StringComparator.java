/*
 * Orders metadata keys with String.compareTo, which compares char values and is case-sensitive.
 */
package com.ralsarex.pixstack.mybitmap;

import java.util.Comparator;

class StringComparator implements Comparator<String> {
	@Override
	public int compare(final String a, final String b) {
		return a.compareTo(b);
	}
}
