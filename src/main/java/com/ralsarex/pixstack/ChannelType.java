/*
 * The five channels the histogram spinner offers, including combined RGB.
 */
package com.ralsarex.pixstack;

enum ChannelType {
  RED,
  GREEN,
  BLUE,
  ALPHA,
  RGB
}
