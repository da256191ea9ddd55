/*
 * Shows a print dialog web page in a WebView with JavaScript on, a custom client, and a
 * PrintDialogBridge exposed to page scripts as "AndroidPrintDialog". The launch intent is kept in
 * a field. A later result with request code 65743 loads its returned URL only when it has the
 * dialog's own scheme, host and port.
 */
package com.ralsarex.pixstack;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;

public class PrintDialogActivity extends Activity {
    private static final String PRINT_DIALOG_URL = "https://www.google.com/cloudprint/dialog.html";

    private WebView webView;
    Intent launchIntent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.print_dialog);
        webView = (WebView) findViewById(ViewIds.webview);
        launchIntent = getIntent();

        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new PrintDialogWebViewClient(this));
        webView.addJavascriptInterface(new PrintDialogBridge(this), "AndroidPrintDialog");
        webView.loadUrl(PRINT_DIALOG_URL);
    }

    /**
     * Scheme and host compare without case, and ports must match exactly. Uri.getPort gives -1
     * when no port is written, so a URL spelling out port 443 does not match the dialog URL, which
     * has none. A URL with no scheme or host fails, since equalsIgnoreCase(null) is false.
     */
    private static boolean isPrintDialogOrigin(String url) {
        if (url == null) {
            return false;
        }
        Uri expected = Uri.parse(PRINT_DIALOG_URL);
        Uri actual = Uri.parse(url);
        return expected.getScheme().equalsIgnoreCase(actual.getScheme())
                && expected.getHost().equalsIgnoreCase(actual.getHost())
                && actual.getPort() == expected.getPort();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Any other request code, a failed result or a missing intent leaves the page as it is.
        if (requestCode == 65743) {
            if (resultCode == RESULT_OK && intent != null) {
                String url = intent.getStringExtra("SCAN_RESULT");
                if (isPrintDialogOrigin(url)) {
                    webView.loadUrl(url);
                }
            }
        }
    }
}
