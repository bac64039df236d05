/*
 * Shows the FAQ as a web page inside a WebView and marks the FAQ entry as selected in the drawer
 * navigation. The page loads once in onCreate, and only when the network is available; otherwise a
 * toast is shown and the view stays empty.
 */
package com.zenredex.screens;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Toast;

import com.briderix.database_and_network.ServerAddressProvider;

import java.util.Locale;

import unnamed.BaseDrawerActivity;
import unnamed.ConstantsAccessor;
import unnamed.Ids;
import unnamed.Layouts;
import unnamed.NavItem;

public class FaqActivity extends BaseDrawerActivity {

    WebView webView;

    @Override
    protected NavItem getSelectedItemType() {
        return NavItem.FREQUENT_QUESTIONS;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set before super.onCreate runs, the same order SystemStatusActivity
        // uses.
        setContentView(Layouts.activityFaq);
        super.onCreate(savedInstanceState);

        webView = findViewById(Ids.faqWebView);
        webView.getSettings().setJavaScriptEnabled(true);

        if (isNetworkAvailable()) {
            webView.loadUrl("about:blank");
            // The URL is the server address plus the FAQ path, with the device language code, such
            // as "en", as the lang parameter. The blank page is loaded first to clear any earlier
            // content.
            webView.loadUrl(ServerAddressProvider.INSTANCE.getServerAddress() + "/api/v1/faq_mobile?lang=" + Locale.getDefault().getLanguage());
        }
        else {
            Toast.makeText(this, getString(ConstantsAccessor.INSTANCE.noConnectionMessage()), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The FAQ entry is highlighted again on each resume, in addition to being reported by
        // getSelectedItemType.
        highlightItem(NavItem.FREQUENT_QUESTIONS);
    }


}
