/*
 * Runnable queued by notifyContinue; on the GL thread it passes only the slot key to
 * onSdkAdContinue.
 */
package com.facebook.appevents.ad.adapter;

import com.facebook.appevents.ads.AdJniHelper;

final class AdContinueTask implements Runnable {
    private AdAdapter adapter;

    AdContinueTask(AdAdapter adAdapter) {
        this.adapter = adAdapter;
    }

    @Override
    public final void run() {
        AdJniHelper.onSdkAdContinue(this.adapter.adapterKey);
    }
}
