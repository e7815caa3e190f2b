/*
 * Listener that AdUtils.preInit_vungle hands to VunglePub init; it only logs success or failure
 * and drops the failure's Throwable without rethrowing it.
 */
package com.facebook.appevents.ads;

import com.sdk.util.Logger;
import com.vungle.publisher.VungleInitListener;

final class VungleInitCallback implements VungleInitListener {
    @Override
    public final void onSuccess() {
        Logger.log("【ad", "AdAdapterVideoVungle_onSuccess");
    }

    @Override
    public final void onFailure(Throwable paramThrowable) {
        Logger.log("【ad", "AdAdapterVideoVungle_onFailure");
    }
}
