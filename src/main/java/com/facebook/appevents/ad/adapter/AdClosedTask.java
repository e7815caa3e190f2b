/*
 * Runnable queued by notifyClosed; on the GL thread it reports the slot key and ad id as closed.
 */
package com.facebook.appevents.ad.adapter;

import com.facebook.appevents.ads.AdJniHelper;

final class AdClosedTask implements Runnable {
    private AdAdapter adapter;

    AdClosedTask(AdAdapter adAdapter) {
        this.adapter = adAdapter;
    }

    @Override
    public final void run() {
        AdJniHelper.nativeOnAdClosed(this.adapter.adapterKey, this.adapter.adId);
    }
}
