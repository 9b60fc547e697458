package location;

import android.webkit.WebViewClient;

/**
 * The location page's web view client: with a client set, the map's links open inside the page's
 * web view instead of a browser.
 */
public final class LocationWebViewClient extends WebViewClient {
}
