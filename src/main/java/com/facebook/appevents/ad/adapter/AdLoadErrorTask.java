/*
 * Runnable queued by notifyLoadError; it keeps the error text from construction and reports it
 * with the slot key, without the ad id.
 */
package com.facebook.appevents.ad.adapter;

import com.facebook.appevents.ads.AdJniHelper;

final class AdLoadErrorTask implements Runnable {
    private AdAdapter adapter;
    private String message;

    AdLoadErrorTask(AdAdapter adAdapter, String str) {
        this.adapter = adAdapter;
        this.message = str;
    }

    @Override
    public final void run() {
        AdJniHelper.nativeOnAdLoadError(this.adapter.adapterKey, this.message);
    }
}
