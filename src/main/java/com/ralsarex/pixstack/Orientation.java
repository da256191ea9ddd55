/*
 * Two orientations, horizontal and vertical, each with a fixed integer code.
 */
package com.ralsarex.pixstack;

public enum Orientation {
  HORIZONTAL(0),
  VERTICAL(1);

  private int value;

  Orientation(int value) { this.value = value; }
  public int getValue() { return value; }
}
