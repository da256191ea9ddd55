/*
 * Stand-in for the colour picker library that no package registry serves: the listener that
 * receives the picked colour.
 */
package de.devmil.common.ui.color;

public interface e {
	void a(int color);
}
