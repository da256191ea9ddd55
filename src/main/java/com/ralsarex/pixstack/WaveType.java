/*
 * Three wave shapes, each carrying a fixed integer code from 0 to 2.
 */
package com.ralsarex.pixstack;

public enum WaveType {
  SAWTOOTH(0),
  SINE(1),
  CYCLOID(2);

  private int value;

  WaveType(int value) { this.value = value; }
  public int getValue() { return value; }
}
