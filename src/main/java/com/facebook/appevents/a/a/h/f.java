package com.facebook.appevents.a.a.h;

import com.sdk.util.Logger;
import com.vungle.publisher.VungleInitListener;

final class f implements VungleInitListener {

    private e a;

    f(e sdkAdapter) {
        this.a = sdkAdapter;
    }

    @Override
    public final void onSuccess() {
        // The flag is set before setInited() is called on each registered adapter, so they see the SDK as
        // initialized.
        e.c = true;
        Logger.log("【ad", "AdAdapterVungle_onSuccess");
        for (String key : a.adapters.keySet())
            a.adapters.get(key).setInited();
    }

    @Override
    public final void onFailure(Throwable throwable) {
        // c stays false, so adapters created later still start as Initing.
        Logger.log("【ad", "AdAdapterVungle_onFailure");
    }
}
