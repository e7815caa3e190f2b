/*
 * Runnable posted by AdUtils.show that calls show2 on the registered adapter for its key on the UI
 * thread; the key must be initialized first.
 */
package com.facebook.appevents.ads;

import com.facebook.appevents.ad.adapter.AdAdapter;

final class ShowTask implements Runnable {

    private String adapterKey;

    ShowTask(String adapterKey) {
        this.adapterKey = adapterKey;
    }

    public final void run() {
        AdAdapter adapter = (AdAdapter) AdUtils.mapAdapter
                .get(adapterKey);

        adapter.show2();
    }
}
