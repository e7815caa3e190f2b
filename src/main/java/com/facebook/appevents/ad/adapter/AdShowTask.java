/*
 * Runnable queued by notifyShowing; on the GL thread it reports the slot key and ad id as shown.
 */
package com.facebook.appevents.ad.adapter;

import com.facebook.appevents.ads.AdJniHelper;

final class AdShowTask implements Runnable {
    private AdAdapter adapter;

    AdShowTask(AdAdapter adAdapter) {
        this.adapter = adAdapter;
    }

    @Override
    public final void run() {
        AdJniHelper.nativeOnAdShow(this.adapter.adapterKey, this.adapter.adId);
    }
}
