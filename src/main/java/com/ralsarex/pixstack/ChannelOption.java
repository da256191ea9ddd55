/*
 * Four channel choices, each carrying a fixed integer code from 0 to 3.
 */
package com.ralsarex.pixstack;

public enum ChannelOption {
  CHANNEL_RED(0),
  CHANNEL_GREEN(1),
  CHANNEL_BLUE(2),
  CHANNEL_RGB(3);

  private int value;

  ChannelOption(int value) { this.value = value; }
  public int getValue() { return value; }
}
