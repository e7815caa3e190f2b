/*
 * Runs when the Facebook SDK finishes initializing. If no usable referrer pid or Facebook channel
 * is known yet, it starts both retry loops.
 */
package com.belvalix.sdk;

import com.facebook.FacebookSdk;
import com.sdk.util.Logger;
import com.tracking.analytics.ReferrerHelper;

final class FacebookInitCallback implements FacebookSdk.InitializeCallback {
    @Override
    public void onInitialized() {
        Logger.log("FacebookSdk", "onInitialized");
        String pid = ReferrerHelper.pidOfTrack(AdSdk.activity);
        // An empty pid or either not-set placeholder counts as missing. Message 1 then fetches at
        // once, and message 2 starts its 15-second tick.
        if (pid.equals("") ||
                pid.equals("(not set)") ||
                pid.equals("(not%20set)") ||
                !AdSdk.isFbChannelGot()) {
            AdSdk.scheduleMessage(0, 1);
            AdSdk.scheduleMessage(AdSdk.retryDelaySeconds, 2);
        }
    }
}
