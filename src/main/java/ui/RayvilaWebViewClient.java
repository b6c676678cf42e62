/*
 * Takes over every link the WebView would open: a url not found in the activity's linkBuffer is
 * loaded in the same view, and a url found there is ignored.
 */
package ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.briteren.tnptlibrary.rayvila.DWSActivity;

/**
 * Keeps the test's pages in the activity's WebView and refuses the links listed as secret.
 */
public final class RayvilaWebViewClient extends WebViewClient {
    public final DWSActivity activity;

    public RayvilaWebViewClient(DWSActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // linkBuffer holds one link a line, each ending in "\n", so a whole line is matched.
        if (!("\n" + activity.linkBuffer).contains("\n" + url + "\n")) {
            view.loadUrl(url);
        }
        // Returning true tells WebView the link was handled here in every case, so a listed url is
        // simply never loaded. The leading newline lets the first line match too: for a buffer
        // "a\nb\n", url a matches.
        return true;
    }
}
