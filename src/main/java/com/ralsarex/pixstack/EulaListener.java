/*
 * Implemented by an activity that wants to hear that the license was just accepted.
 */
package com.ralsarex.pixstack;

interface EulaListener {
  void onEulaAccepted();
}
