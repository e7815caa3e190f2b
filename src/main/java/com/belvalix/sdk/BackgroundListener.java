/*
 * Listener that AdSdk.init installs on ForegroundFacade; its b override stamps the background time
 * in SdkCore.
 */
package com.belvalix.sdk;

import com.ironsource.c.u;
import com.sdk.util.Logger;

final class BackgroundListener extends u {
    BackgroundListener() {
    }

    @Override
    public void b() {
        Logger.log("redsdk", "进入后台");
        SdkCore.markEnterBackground();
    }

    @Override
    public void a() {
        SdkCore.isLongBackground();
    }
}
