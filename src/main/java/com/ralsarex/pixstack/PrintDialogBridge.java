/*
 * Exposes the print job to JavaScript in a web view through @JavascriptInterface methods: the
 * launch intent's MIME type, its title extra, the content behind its data URI as base64, and the
 * encoding name. A posted message that starts with cp-dialog-on-close finishes the activity.
 */
package com.ralsarex.pixstack;

import android.util.Base64;
import android.webkit.JavascriptInterface;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

final class PrintDialogBridge {

    final PrintDialogActivity activity;

    PrintDialogBridge(PrintDialogActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public String getType() {
        return activity.launchIntent.getType();
    }

    @JavascriptInterface
    public String getTitle() {
        // PrintImageTask puts this title extra into the intent when it starts the activity.
        return activity.launchIntent.getExtras().getString("title");
    }

    @JavascriptInterface
    public String getContent() {
        // Reads the whole file into memory and returns it base64-encoded, matching getEncoding.
        // The stream is closed on a read error too.
        try (InputStream inputStream = activity.getContentResolver().openInputStream(activity.launchIntent.getData())) {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            // Reads in 4096-byte chunks; read returns -1 at end of stream, which ends the loop.
            byte[] array = new byte[4096];

            for (int read = inputStream.read(array); read >= 0; read = inputStream.read(array)) {
                outputStream.write(array, 0, read);
            }

            outputStream.flush();

            return Base64.encodeToString(outputStream.toByteArray(), Base64.DEFAULT);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // On any read error the script gets an empty string rather than an exception.
        return "";
    }

    @JavascriptInterface
    public String getEncoding() {
        return "base64";
    }

    @JavascriptInterface
    public void onPostMessage(String message) {
        if (message.startsWith("cp-dialog-on-close")) {
            activity.finish();
        }
    }

}
