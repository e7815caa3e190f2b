/*
 * Runnable posted by AdUtils.preload that tells the registered adapter for its key to preload on
 * the UI thread; the key must be initialized first.
 */
package com.facebook.appevents.ads;

import com.facebook.appevents.ad.adapter.AdAdapter;

final class PreloadTask implements Runnable {

    private String adapterKey;

    PreloadTask(String adapterKey) {
        this.adapterKey = adapterKey;
    }

    public final void run() {
        AdAdapter adapter = (AdAdapter) AdUtils.mapAdapter
                .get(adapterKey);

        adapter.preload();
    }
}
