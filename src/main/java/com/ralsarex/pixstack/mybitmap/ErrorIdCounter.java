/*
 * Gives each LoadError constant its value, counting from zero in declaration order.
 */
package com.ralsarex.pixstack.mybitmap;

class ErrorIdCounter {
	static int nextValue = 0;
}
