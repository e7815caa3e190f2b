/*
 * Runnable queued by notifyRewardGot; on the GL thread it reports the reward with the slot key and
 * ad id.
 */
package com.facebook.appevents.ad.adapter;

import com.facebook.appevents.ads.AdJniHelper;

final class AdRewardTask implements Runnable {
    private AdAdapter adapter;

    AdRewardTask(AdAdapter adAdapter) {
        this.adapter = adAdapter;
    }

    @Override
    public final void run() {
        AdJniHelper.nativeOnVideoAdRewardGot(this.adapter.adapterKey, this.adapter.adId);
    }
}
