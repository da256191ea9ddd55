package com.ralsarex.pixstack.generic;

import java.util.List;

public class ArrayUtil {
	/**
	 * Unboxes a list of Double into a new array, in list order.
	 */
	public static double[] toDoubleArray(List<Double> list) {
		double[] array = new double[list.size()];
		for (int i = 0; i < array.length; i++) {
			array[i] = list.get(i);
		}
		return array;
	}
}
