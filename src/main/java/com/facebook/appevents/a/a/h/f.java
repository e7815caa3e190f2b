package com.facebook.appevents.a.a.h;

import com.common.log.Logger;
import com.vungle.publisher.VungleInitListener;

final class f implements VungleInitListener {

    private e a;

    f(e sdkAdapter) {
        this.a = sdkAdapter;
    }

    @Override
    public final void onSuccess() {
        // The flag is set before e() is called on each registered adapter, so they see the SDK as
        // initialized.
        e.c = true;
        Logger.log("【ad", "AdAdapterVungle_onSuccess");
        for (String key : a.b.keySet())
            a.b.get(key).e();
    }

    @Override
    public final void onFailure(Throwable throwable) {
        // c stays false, so adapters created later still start as Initing.
        Logger.log("【ad", "AdAdapterVungle_onFailure");
    }
}
