/*
 * Runnable posted by AdUtils.hideBanner that looks up the adapter for its key and tells it to hide
 * its banner on the UI thread; the key must be registered through init first.
 */
package com.facebook.appevents.ads;

import com.facebook.appevents.ad.adapter.AdAdapter;

final class HideBannerTask implements Runnable {

    private String adapterKey;

    HideBannerTask(String strAdapterKey) {
        this.adapterKey = strAdapterKey;
    }

    public final void run() {
        AdAdapter adapter = (AdAdapter) AdUtils.mapAdapter
                .get(adapterKey);
        adapter.hideBanner();
    }
}
