/*
 * Activity that shows one web page. open packs the title and address into intent extras; onCreate
 * reads them back, sets the title and loads the address in a WebView that fills the screen.
 */
package com.evrovan.safeline.app.widget.webview;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows a web page (terms, privacy) inside the app, with the given title.
 */
public class SledogWebView extends Activity {

    public static void open(Activity from, String title, String url) {
        from.startActivity(new android.content.Intent(from, SledogWebView.class)
                .putExtra("title", title).putExtra("url", url));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("title"));
        WebView web = new WebView(this);
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to a browser.
        web.setWebViewClient(new WebViewClient());
        setContentView(web);
        web.loadUrl(getIntent().getStringExtra("url"));
    }
}
