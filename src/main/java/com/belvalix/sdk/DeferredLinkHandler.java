/*
 * Completion handler for the deferred app-link fetch that MessageHandler starts for message 1. It
 * either stores a matching link or schedules another attempt.
 */
package com.belvalix.sdk;

import android.os.Bundle;

import com.facebook.applinks.AppLinkData;
import com.tracking.analytics.ReferrerHelper;

final class DeferredLinkHandler implements AppLinkData.CompletionHandler {
    @Override
    public void onDeferredAppLinkDataFetched(AppLinkData appLinkData) {
        // This flag is set on every callback, null or not, and it stops MessageHandler from
        // rescheduling message 2.
        AdSdk.deferredLinkReceived = true;
        if (appLinkData != null) {
            Bundle args = appLinkData.getArgumentBundle();
            String argsString = args.toString();
            String targetUrl = args.getString("target_url");
            // Only targets with the expected deep-link prefix are kept. For those, the channel and
            // the bundle text are saved, and fbChannelGot makes later message-1 ticks skip the
            // fetch.
            if (targetUrl != null && !targetUrl.equals("") && targetUrl.startsWith("redgame://fb.com")) {
                ReferrerHelper.putReferrerChannel(AdSdk.activity, targetUrl);
                SdkCore.putString("fbDeepLinkInfo", argsString);
                SdkCore.putString("fbChannelGot", "true");
            }
            return;
        }
        // A null result schedules another fetch after 15 seconds while fewer than 20 attempts have
        // come back null.
        AdSdk.deferredRetryCount += 1;
        if (AdSdk.deferredRetryCount < AdSdk.deferredMaxRetries) {
            AdSdk.scheduleMessage(AdSdk.retryDelaySeconds, 1);
        }
    }
}
