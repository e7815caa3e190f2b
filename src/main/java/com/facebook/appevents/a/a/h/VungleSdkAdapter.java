package com.facebook.appevents.a.a.h;

import android.app.Activity;

import com.sdk.util.Logger;
import com.facebook.appevents.ad.adapter.AdPlatformAdapter;
import com.vungle.publisher.VunglePub;

public final class VungleSdkAdapter extends AdPlatformAdapter {

    // false while the Vungle SDK is initializing
    public static boolean initialized = true;

    @Override
    public final void init(Activity activity, int adPlatform, String idList) {
        super.init(activity, adPlatform, idList);
        // Cleared before init so adapters made meanwhile start as Initing; only
        // VungleSdkInitListener.onSuccess sets it back to true.
        initialized = false;

        Logger.log("【ad】AdAdapterVungle", "int_adPlatform:" + adPlatform + ",idList:" + idList);

        // first entry is the Vungle app id, the rest are placement ids
        String[] ids = idList.split("#");

        // This tests the string length, not the split count: "ab" gives one id and an empty
        // placement array. An empty list skips init and leaves initialized false.
        if (idList.length() > 1) {
            String[] vunglePlacements = new String[ids.length - 1];
            for (int i = 1; i < ids.length; i++) {
                vunglePlacements[i - 1] = ids[i];
                Logger.log("【ad】AdAdapterVungle", "index:" + i + ",id:"
                        + vunglePlacements[i - 1]);
            }

            VunglePub.getInstance().init(activity, ids[0], vunglePlacements, new VungleSdkInitListener(this));
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        VunglePub.getInstance().onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        VunglePub.getInstance().onResume();
    }

    @Override
    public final void onDestroy() {
        // Listeners are removed before the base teardown.
        VunglePub.getInstance().clearEventListeners();
        super.onDestroy();
    }
}
