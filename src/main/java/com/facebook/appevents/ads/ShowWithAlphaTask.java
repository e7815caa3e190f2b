/*
 * Runnable posted by AdUtils.showWithAlpha. On the UI thread it passes the float it received, the
 * panelHeightInBottomScreen argument kept in the field alpha, to onUpdate on the adapter for its
 * key.
 */
package com.facebook.appevents.ads;

import com.facebook.appevents.ad.adapter.AdAdapter;

final class ShowWithAlphaTask implements Runnable {
    private String adapterKey;
    private float alpha;

    ShowWithAlphaTask(String adapterKey, float alpha) {
        this.adapterKey = adapterKey;
        this.alpha = alpha;
    }

    public final void run() {
        AdAdapter adapter = (AdAdapter) AdUtils.mapAdapter
                .get(adapterKey);

        adapter.onUpdate(alpha);
    }
}
