/*
 * Single image channels a histogram is computed for, each with an integer code.
 */
package com.ralsarex.pixstack;

public enum HistogramChannel {
  RED(0),
  GREEN(1),
  BLUE(2),
  ALPHA(3);

  private int value;

  HistogramChannel(int value) { this.value = value; }
  public int getValue() { return value; }
}
