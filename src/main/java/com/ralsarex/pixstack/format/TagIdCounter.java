/*
 * Gives each MetadataTag constant its value, counting from zero in declaration order.
 */
package com.ralsarex.pixstack.format;

class TagIdCounter {

	static int nextValue = 0;
}
