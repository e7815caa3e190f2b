/*
 * Runnable posted by AdUtils.nativeAdChoiceClicked; on the UI thread it logs its adapter key
 * through AdUtils.log under its own tag.
 */
package com.facebook.appevents.ads;

final class NativeAdChoiceClickedTask implements Runnable {
    private String adapterKey;

    NativeAdChoiceClickedTask(String strAdapterKey) {
        this.adapterKey = strAdapterKey;
    }

    public final void run() {
        AdUtils.log("onNativeAdChoiceClicked", "adapterKey = " + this.adapterKey);
        AdUtils.mapAdapter.get(adapterKey);
    }
}
