/*
 * Runnable queued by notifyClicked; on the GL thread it reports the slot key and ad id as clicked.
 */
package com.facebook.appevents.ad.adapter;

import com.facebook.appevents.ads.AdJniHelper;

final class AdClickedTask implements Runnable {
    private AdAdapter adapter;

    AdClickedTask(AdAdapter adAdapter) {
        this.adapter = adAdapter;
    }

    @Override
    public final void run() {
        AdJniHelper.nativeOnAdClicked(this.adapter.adapterKey, this.adapter.adId);
    }
}
