/*
 * Runnable queued by notifyPauseGame; on the GL thread it reports the slot key and ad id.
 */
package com.facebook.appevents.ad.adapter;

import com.facebook.appevents.ads.AdJniHelper;

final class AdPauseTask implements Runnable {
    private AdAdapter adapter;

    AdPauseTask(AdAdapter adAdapter) {
        this.adapter = adAdapter;
    }

    @Override
    public final void run() {
        AdJniHelper.nativeOnPauseGameByAd(this.adapter.adapterKey, this.adapter.adId);
    }
}
