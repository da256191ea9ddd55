/*
 * Outcome of AsciiExportTask; only the three failure values produce a message.
 */
package com.ralsarex.pixstack;

enum ExportResult {
  SUCCEEDED, ERROR_GENERATING_TEXT, FILE_NOT_FOUND, IO_ERROR
}
