/*
 * Names the horizontal and vertical axes given to MyImageView.mapCoordinate.
 */
package com.ralsarex.pixstack;

enum Axis {
	X,
	Y
}
