/*
 * Dispatches the ids posted by DelayedMessageTask. Id 1 starts a deferred app-link fetch unless a
 * channel is already saved. Id 2 is a timer that reschedules itself every 15 seconds until a link
 * callback arrives or 20 ticks pass.
 */
package com.belvalix.sdk;

import android.os.Handler;
import android.os.Message;

import com.facebook.applinks.AppLinkData;

final class MessageHandler extends Handler {
    @Override
    public void handleMessage(Message msg) {
        if (1 == msg.what) {
            if (!AdSdk.isFbChannelGot()) {
                AppLinkData.fetchDeferredAppLinkData(AdSdk.activity, new DeferredLinkHandler());
            }
            return;
        }
        if (2 == msg.what) {
            if (!AdSdk.deferredLinkReceived) {
                AdSdk.fbRetryCount += 1;
                if (AdSdk.fbRetryCount >= AdSdk.fbMaxRetries) {
                    return;
                }
                AdSdk.scheduleMessage(AdSdk.retryDelaySeconds, 2);
                return;
            }
            return;
        }
    }
}
