/*
 * Runnable posted by AdUtils.showBanner that tells the registered adapter for its key to show its
 * banner on the UI thread; the key must be initialized first.
 */
package com.facebook.appevents.ads;

import com.facebook.appevents.ad.adapter.AdAdapter;

final class ShowBannerTask implements Runnable {

    private String adapterKey;

    ShowBannerTask(String adapterKey) {
        this.adapterKey = adapterKey;
    }

    public final void run() {
        AdAdapter adapter = (AdAdapter) AdUtils.mapAdapter
                .get(adapterKey);

        adapter.showBanner();
    }
}
