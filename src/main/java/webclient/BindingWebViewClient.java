/*
 * Ties the web screen's progress bar to page loads through WebViewClient callbacks.
 */
package webclient;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import databinding.WebBinding;

/**
 * Shows the web page's progress bar while a page loads.
 */
public final class BindingWebViewClient extends WebViewClient {
    public final WebBinding binding;

    public BindingWebViewClient(WebBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Every page start shows the bar again, and onPageFinished hides it.
        binding.progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // GONE rather than INVISIBLE frees the bar's space once loading is done.
        binding.progress.setVisibility(View.GONE);
    }
}
