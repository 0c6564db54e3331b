/*
 * Loads the club's web panel in a WebView with JavaScript on, at ApiProvider.baseUrl(). It
 * therefore follows the same club.api system property as the API calls.
 */
package com.pelmevel.customerClub.Web;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.pelmevel.customerClub.Models.ApiProvider;
import com.pelmevel.customerClub.R;

/**
 * Shows the club's web panel, served at the API's base address.
 */
public class WebActivity extends AppCompatActivity {
    WebViewModel viewModel = new WebViewModel();
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        setUpViews();
    }

    private void setUpViews() {
        webView = findViewById(R.id.webView_web);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(ApiProvider.baseUrl());
    }
}
