/*
 * Adds one abstract per-URL check to the Android WebViewClient that each subclass must supply.
 */
package com.sigmob.sdk.base;

import android.webkit.WebViewClient;

/**
 * Web client whose subclasses say which URLs they answer themselves.
 */
public abstract class BaseWebClient extends WebViewClient {

    public abstract boolean isBlockedUrl(String url);
}
