/*
 * Checks on a Robolectric WebView that the interceptor leaves ordinary page and script requests
 * alone.
 */
package com.sigmob.sdk.mraid2;

import static org.junit.Assert.assertNull;

import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MraidResourceInterceptorTest {

    @Test
    public void handsOrdinaryRequestsOnToWebViewClient() {
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        MraidResourceInterceptor client = new MraidResourceInterceptor();
        webView.setWebViewClient(client);
        // Covers a script path, a bare host and an upper-case variant; null from
        // shouldInterceptRequest means the web view loads the URL itself.
        for (String url : new String[] {"http://host/js/app.js", "http://host/", "HTTP://HOST/JS/APP.JS"}) {
            assertNull(url, client.shouldInterceptRequest(webView, url));
        }
    }
}
