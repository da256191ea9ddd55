/*
 * Steers the print page's WebView. Scan links leave the page for a scanner activity started on the
 * owning activity. When the dialog page finishes loading, two script calls feed it the document
 * and forward its posted messages through the AndroidPrintDialog interface.
 */
package com.ralsarex.pixstack;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Once the print page has loaded, hands it the document through the AndroidPrintDialog bridge and
 * passes the page's messages back to onPostMessage. A scan link starts the barcode scanner.
 */
class PrintDialogWebViewClient extends WebViewClient {
    /**
     * Matched as a prefix, so any link under this host counts as a scan request.
     */
    private static final String ZXING_URL = "http://zxing.appspot.com";

    final PrintDialogActivity activity;

    PrintDialogWebViewClient(PrintDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith(ZXING_URL)) {
            Intent intentScan = new Intent("com.google.zxing.client.android.SCAN");
            intentScan.putExtra("SCAN_MODE", "QR_CODE_MODE");
            // The request code is what the activity's result callback receives for this scan.
            activity.startActivityForResult(intentScan, 65743);
            // Returning true keeps the WebView from loading the scan link itself, while false lets
            // every other URL load in place.
            return true;
        }
        return false;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Only the dialog page gets the scripts; other pages that finish loading are left alone.
        if (url.startsWith("https://www.google.com/cloudprint/dialog.html")) {
            // Runs after the load so printDialog exists on the page; each getter call goes through
            // the AndroidPrintDialog JavaScript interface.
            view.loadUrl("javascript:printDialog.setPrintDocument(printDialog.createPrintDocument("
                    + "window.AndroidPrintDialog.getType(),window.AndroidPrintDialog.getTitle(),"
                    + "window.AndroidPrintDialog.getContent(),window.AndroidPrintDialog.getEncoding()))");
            // Posted messages reach the Java side as evt.data strings, which is how
            // cp-dialog-on-close closes the print activity.
            view.loadUrl("javascript:window.addEventListener('message',"
                    + "function(evt){window.AndroidPrintDialog.onPostMessage(evt.data)}, false)");
        }
    }
}
