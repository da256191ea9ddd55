/*
 * Gives each BitDepth constant its value, counting from zero in declaration order.
 */
package com.ralsarex.pixstack.mybitmap;

class BitDepthIdCounter {

	static int nextValue = 0;
}
