/*
 * Runnable posted by AdUtils.nativeAdClosed; on the UI thread it logs its adapter key through
 * AdUtils.log under its own tag.
 */
package com.facebook.appevents.ads;

final class NativeAdClosedTask implements Runnable {
    private String adapterKey;

    NativeAdClosedTask(String strAdapterKey) {
        this.adapterKey = strAdapterKey;
    }

    public final void run() {
        AdUtils.log("onNativeAdClosed", "adapterKey = " + this.adapterKey);
        AdUtils.mapAdapter.get(adapterKey);
    }
}
