/*
 * Backs one slot by its adId using x.a(): preload() reports loaded at once when x.a().d(adId) is
 * true, and otherwise a load error with an empty message. isReady() needs both the base check and
 * that call. show2() reports showing and then calls x.a().c(adId), or reports a close.
 */
package com.facebook.appevents.a.a.e;

import com.ironsource.c.x;

public final class IronSourceAdapter extends com.facebook.appevents.ad.adapter.AdAdapter {

    @Override
    public final void preload() {
        if (x.a().d(adId)) {
            notifyLoaded();
        } else {
            notifyLoadError("");
        }
    }

    @Override
    public final boolean isReady() {
        return super.isReady() && x.a().d(adId);
    }

    @Override
    public final void show2() {

        if (isReady()) {

            notifyShowing();

            x.a().c(adId);
        } else {
            notifyClosed();
        }
    }

}
