package com.facebook.applinks;

import android.content.Context;
import android.os.Bundle;

import stub.ads.AdNetworks;

/**
 * Stand-in for the Facebook SDK's app links (stubs/): a deferred deep link. There is no Facebook
 * server here: each fetch answers the link that it would hold for this install, which is none (the
 * handler gets null) unless a test sets one.
 */
public final class AppLinkData {
    public interface CompletionHandler {
        void onDeferredAppLinkDataFetched(AppLinkData appLinkData);
    }

    /** The deferred link's arguments that the Facebook server holds for this install; null for none. */
    public static Bundle deferredLink;

    private final Bundle arguments;

    public AppLinkData(Bundle arguments) {
        this.arguments = arguments;
    }

    public Bundle getArgumentBundle() {
        return arguments;
    }

    public static void fetchDeferredAppLinkData(Context context, CompletionHandler handler) {
        Bundle link = deferredLink;
        AdNetworks.post(() -> handler.onDeferredAppLinkDataFetched(link == null ? null : new AppLinkData(link)));
    }
}
