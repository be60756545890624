package com.nokia.oss.fm.defra.core.warmup.httpservice;

import java.net.URI;

import org.apache.http.HttpResponse;
import org.apache.http.client.RedirectHandler;
import org.apache.http.protocol.HttpContext;

/**
 * Redirect handler that never follows a redirect, so the caller sees the redirect status itself.
 */
@SuppressWarnings("deprecation")
class NoRedirectHandler implements RedirectHandler {

    @Override
    public boolean isRedirectRequested(HttpResponse response, HttpContext context) {
        return false;
    }

    @Override
    public URI getLocationURI(HttpResponse response, HttpContext context) {
        return null;
    }
}
