/*
 * Runnable posted by AdUtils.nativeAdClicked; on the UI thread it logs its adapter key through
 * AdUtils.log under its own tag.
 */
package com.facebook.appevents.ads;

final class NativeAdClickedTask implements Runnable {
    private String adapterKey;

    NativeAdClickedTask(String adapterKey) {
        this.adapterKey = adapterKey;
    }

    public final void run() {
        AdUtils.log("onNativeAdClicked", "adapterKey = " + adapterKey);
        AdUtils.mapAdapter.get(adapterKey);
    }
}
