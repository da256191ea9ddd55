package com.ralsarex.pixstack.mybitmap;

import java.util.Comparator;

class StringComparator implements Comparator {
	@Override
	public int compare(final Object a, final Object b) {
		return compareStrings((String)a, (String)b);
	}
	
	public int compareStrings(final String a, final String b) {
		return a.compareTo(b);
	}
}
