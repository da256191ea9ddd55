/*
 * One history list row: display text returned by toString, whether the step is applied, and the
 * position passed to undo or redo when the row is clicked.
 */
package com.ralsarex.pixstack;

class HistoryEntry {
  private int position;
  private String text;
  private boolean applied;
  final HistoryDialog historyDialog;

  public HistoryEntry(HistoryDialog historyDialog, int position, String text, boolean applied) {
    this.historyDialog = historyDialog;
    this.position = position;
    this.text = text;
    this.applied = applied;
  }

  public int getPosition() {
    return position;
  }

  public boolean isApplied() {
    return applied;
  }

  public String toString() {
    return text;
  }
}
