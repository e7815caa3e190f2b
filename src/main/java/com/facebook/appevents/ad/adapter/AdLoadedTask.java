/*
 * Runnable queued by notifyLoaded; on the GL thread it reports only the slot key as loaded.
 */
package com.facebook.appevents.ad.adapter;

import com.facebook.appevents.ads.AdJniHelper;

final class AdLoadedTask implements Runnable {
    private AdAdapter adapter;

    AdLoadedTask(AdAdapter adAdapter) {
        this.adapter = adAdapter;
    }

    @Override
    public final void run() {
        AdJniHelper.nativeOnAdLoaded(this.adapter.adapterKey);
    }
}
