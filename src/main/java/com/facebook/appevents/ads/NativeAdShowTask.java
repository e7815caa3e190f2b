/*
 * Runnable posted by AdUtils.nativeAdShow; on the UI thread it logs its adapter key through
 * AdUtils.log under its tag.
 */
package com.facebook.appevents.ads;

final class NativeAdShowTask implements Runnable {
    private String adapterKey;

    NativeAdShowTask(String adapterKey) {
        this.adapterKey = adapterKey;
    }

    public final void run() {
        AdUtils.log("onNativeAdShow", "adapterKey = " + this.adapterKey);
        AdUtils.mapAdapter.get(adapterKey);
    }
}
