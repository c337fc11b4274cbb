/*
 * Intercepts WebView resource requests and answers with a fixed in-memory response when the last
 * path segment of the lowercased URL matches either of two configured names. All other URLs are
 * passed to the base client.
 */
package com.sigmob.sdk.mraid2;

import android.net.Uri;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.sigmob.sdk.base.BaseWebClient;

import java.io.ByteArrayInputStream;
import java.util.Locale;

import unnamed.TextHelper;

/**
 * Web client that answers requests for certain script files with a fixed local response.
 */
public class MraidResourceInterceptor extends BaseWebClient {

    /**
     * Each name is compared with a segment of a lowercased URL, so it can only match if it is
     * lowercase itself.
     */
    private static final String firstBlockedPath = TextHelper.decode("");
    private static final String secondBlockedPath = TextHelper.decode("");
    private static final String responseBody = TextHelper.decode("");

    private WebResourceResponse emptyResponse() {
        // Each call builds a new stream, so every intercepted request reads the body from its
        // start.
        final ByteArrayInputStream inputStream = new ByteArrayInputStream(responseBody.getBytes());
        return new WebResourceResponse(TextHelper.decode(""), TextHelper.decode(""), inputStream);
    }

    @Override
    public boolean isBlockedUrl(final String url) {
        // Locale.US keeps lowercasing the same on every device locale. The whole URL is
        // lowercased, but only its last path segment is compared.
        final Uri uri = Uri.parse(url.toLowerCase(Locale.US));
        return firstBlockedPath.equals(uri.getLastPathSegment())
                || secondBlockedPath.equals(uri.getLastPathSegment());
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(final WebView view, final String url) {
        if (isBlockedUrl(url)) {
            return emptyResponse();
        }
        // URLs that don't match are left to the base client's own interception.
        return super.shouldInterceptRequest(view, url);
    }

}
