/*
 * Shows a page in a WebView. start turns an asset path into a URL and passes it in the "key_url"
 * extra. bindContent wires the toolbar and the web client, then loads that URL.
 */
package com.belrador.vpn.ui.web;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import base.BaseActivity;
import databinding.WebBinding;
import navigation.BackNavigationListener;
import app.data.convert.MultiTask;
import webclient.BindingWebViewClient;

public final class WebActivity extends BaseActivity<WebBinding> {
    @Override
    public void bindContent(WebBinding binding) {
        binding.toolbar.setNavigationOnClickListener(new BackNavigationListener(this));
        binding.toolbar.setOnMenuItemClickListener(new MultiTask(this));
        binding.web.setWebViewClient(new BindingWebViewClient(binding));

        // The client is set before loading, so it is already attached when the first page starts.
        loadUrlFromIntent();
    }

    /**
     * If the extra or the binding is absent, nothing is loaded and the WebView stays blank.
     */
    public final void loadUrlFromIntent() {
        String url = getIntent().getStringExtra("key_url");
        if (url != null) {
            WebBinding binding = getBinding();
            if (binding != null) {
                WebView web = binding.web;
                if (web != null) {
                    web.loadUrl(url);
                }
            }
        }
    }

    public static final void start(Activity activity, String filePath) {
        String url = "file:///android_asset/" + filePath;
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("key_url", url);
        activity.startActivity(intent);
    }
}
