package com.facebook.appevents.a.a.h;

import com.sdk.util.Logger;
import com.vungle.publisher.VungleInitListener;

final class VungleSdkInitListener implements VungleInitListener {

    private VungleSdkAdapter sdkAdapter;

    VungleSdkInitListener(VungleSdkAdapter sdkAdapter) {
        this.sdkAdapter = sdkAdapter;
    }

    @Override
    public final void onSuccess() {
        // The flag is set before setInited() is called on each registered adapter, so they see the SDK as
        // initialized.
        VungleSdkAdapter.initialized = true;
        Logger.log("【ad", "AdAdapterVungle_onSuccess");
        for (String key : sdkAdapter.adapters.keySet())
            sdkAdapter.adapters.get(key).setInited();
    }

    @Override
    public final void onFailure(Throwable throwable) {
        // initialized stays false, so adapters created later still start as Initing.
        Logger.log("【ad", "AdAdapterVungle_onFailure");
    }
}
