/*
 * Connects to Tapjoy and routes placement events to slot adapters. init() clears connected, starts
 * an asynchronous connect with logging off, and runs the start and resume hooks. As the listener
 * given to Tapjoy.getPlacement, it looks up each event's placement name in adapters. Failure,
 * ready and dismiss events are forwarded. Names not found there, and other events, are only
 * logged. The static fields connected and videoCompleted are shared with TapjoyConnectListener,
 * TapjoyPlacementAdapter and TapjoyVideoListener.
 */
package com.facebook.appevents.a.a.f;

import android.app.Activity;

import com.facebook.appevents.ad.adapter.AdPlatformAdapter;
import com.sdk.util.Logger;
import com.tapjoy.TJActionRequest;
import com.tapjoy.TJError;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.Tapjoy;

import java.util.Hashtable;

/**
 * Tapjoy adapter. It is also the placement listener for every placement made with it, and routes
 * events to adapters by placement name.
 */
public final class TapjoyAdapter extends AdPlatformAdapter implements TJPlacementListener {

    // whether the Tapjoy connection has been established
    public static boolean connected = true;
    // set when a video completed, reported and cleared on dismiss
    public static boolean videoCompleted = false;

    /**
     * Every call resets connected to false, even after an earlier successful connect, until the
     * new connect succeeds.
     */
    @Override
    public final void init(final Activity activity, int adType, String adAppId) {
        super.init(activity, adType, adAppId);
        // The static connection flag is false while connecting. TapjoyConnectListener sets it on
        // success, and on failure it stays false.
        connected = false;
        Logger.log("【ad】AdAdapterUnity", "int_adPlatform:"+adType+",idList:"+adAppId);

        Hashtable connectFlags = new Hashtable();
        // The option value is the string "false", not a Boolean.
        connectFlags.put("TJC_OPTION_ENABLE_LOGGING", "false");
        Tapjoy.connect(activity, adAppId, connectFlags, new TapjoyConnectListener(this));

        // init calls onStart() and onResume() itself, so Tapjoy.onActivityStart runs at set-up
        // without waiting for the next lifecycle event.
        onStart();
        onResume();
    }

    @Override
    public final void onStart() {
        super.onStart();
        Tapjoy.onActivityStart(activity);
    }

    /**
     * Tapjoy is told of the stop before the base handler runs, the reverse of onStart's order.
     */
    @Override
    public final void onStop() {
        Tapjoy.onActivityStop(activity);
        super.onStop();
    }

    @Override
    public final void onRequestSuccess(TJPlacement tjPlacement) {
        // Success here is only logged. Adapters learn of loaded content from onContentReady.
        Logger.log("TJPlacement", "id:"+tjPlacement.getName() + ",onRequestSuccess");
    }

    @Override
    public final void onRequestFailure(TJPlacement tjPlacement, TJError tjError) {
        String placementName = tjPlacement.getName();
        Logger.log("TJPlacement", "id:"+placementName + ",onRequestFailure:"+tjError.message);
        // The Tapjoy error message becomes the load-error text. An unknown name is only logged.
        if (adapters.containsKey(placementName)) {
            adapters.get(placementName).notifyLoadError(tjError.message);
        }
    }

    @Override
    public final void onContentReady(TJPlacement tjPlacement) {
        String placementName = tjPlacement.getName();
        if (adapters.containsKey(placementName)) {
            // Ready content is what marks the slot loaded.
            adapters.get(placementName).notifyLoaded();
        }
        Logger.log("TJPlacement", "id:"+placementName + ",onContentReady");
    }

    @Override
    public final void onContentShow(TJPlacement tjPlacement) {
        Logger.log("TJPlacement", "id:"+tjPlacement.getName() + "onContentShow");
    }

    @Override
    public final void onContentDismiss(TJPlacement tjPlacement) {
        String placementName = tjPlacement.getName();
        Logger.log("TJPlacement", "id:"+placementName + "onContentDismiss");

        // videoCompleted, set by TapjoyVideoListener, picks a reward over a close. It is cleared
        // after either outcome so the next dismissal starts fresh. For a name not in adapters, the
        // flag is left as is.
        if (adapters.containsKey(placementName)) {
            if (videoCompleted) {
                adapters.get(placementName).notifyRewardGot();
            } else {
                adapters.get(placementName).notifyClosed();
            }
            videoCompleted = false;
        }

    }

    @Override
    public final void onPurchaseRequest(TJPlacement tjPlacement, TJActionRequest tjActionRequest, String s) {
        // Purchase and reward requests are logged only and change no state.
        Logger.log("TJPlacement", "id:"+tjPlacement.getName() + "onPurchaseRequest");
    }

    @Override
    public final void onRewardRequest(TJPlacement tjPlacement, TJActionRequest tjActionRequest, String s, int i) {
        Logger.log("TJPlacement", "id:"+tjPlacement.getName() + "onRewardRequest:"+s+",i:"+i);
    }

}
