/*
 * Enumerates the four edges of a rectangle plus the entire rectangle.
 */
package com.ralsarex.pixstack;

enum CropEdge {
	LEFT_EDGE,
	TOP_EDGE,
	RIGHT_EDGE,
	BOTTOM_EDGE,
	ENTIRE_RECTANGLE
}
