package com.facebook.applinks;

import android.content.Context;
import android.os.Bundle;

import stub.ads.AdNetworks;

/**
 * Stand-in for the Facebook SDK's app links (stubs/): a deferred deep link. There is no Facebook
 * server here, so a fetch always finds no link and the handler gets null.
 */
public final class AppLinkData {
    public interface CompletionHandler {
        void onDeferredAppLinkDataFetched(AppLinkData appLinkData);
    }

    private final Bundle arguments;

    public AppLinkData(Bundle arguments) {
        this.arguments = arguments;
    }

    public Bundle getArgumentBundle() {
        return arguments;
    }

    public static void fetchDeferredAppLinkData(Context context, CompletionHandler handler) {
        AdNetworks.post(() -> handler.onDeferredAppLinkDataFetched(null));
    }
}
