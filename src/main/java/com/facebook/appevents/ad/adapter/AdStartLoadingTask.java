/*
 * Runnable queued by startLoading; on the GL thread it reports only the slot key as loading.
 */
package com.facebook.appevents.ad.adapter;

import com.facebook.appevents.ads.AdJniHelper;

final class AdStartLoadingTask implements Runnable {
    private AdAdapter adapter;

    AdStartLoadingTask(AdAdapter adAdapter) {
        this.adapter = adAdapter;
    }

    @Override
    public final void run() {
        AdJniHelper.nativeOnAdStartLoading(this.adapter.adapterKey);
    }
}
