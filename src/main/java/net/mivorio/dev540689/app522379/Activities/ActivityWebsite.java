/*
 * Shows a toolbar with a back button over a WebView that loads one URL. Subclasses change the page
 * and the title by overwriting url and title in their constructor, which runs before onCreate
 * reads them.
 */
package net.mivorio.dev540689.app522379.Activities;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import net.mivorio.dev540689.app522379.Config;
import net.mivorio.dev540689.app522379.R;

/**
 * Shows the site in a WebView; ActivityPrivacy shows the privacy policy the same way.
 */
public class ActivityWebsite extends AppCompatActivity {
    protected String url = Config.WEBSITE_URL;
    protected int title = R.string.website;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);

        findViewById(R.id.back).setOnClickListener(view -> finish());
        ((TextView) findViewById(R.id.toolbar_title)).setText(title);

        WebView webView = findViewById(R.id.webView);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
    }
}
