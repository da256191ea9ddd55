/*
 * Three output modes, each carrying a fixed integer code from 0 to 2.
 */
package com.ralsarex.pixstack;

public enum OutputMode {
  TRANSPARENT(0),
  BLACK_AND_WHITE(1),
  COLORED(2);

  private int value;

  OutputMode(int value) { this.value = value; }
  public int getValue() { return value; }
}
