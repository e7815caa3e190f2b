/*
 * Keeps start-up state, listeners and loaded placements in memory with no server, posting every
 * event to the main looper; one play uses up one load.
 */
package com.vungle.publisher;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import stub.ads.AdNetworks;

/**
 * Stand-in for the Vungle SDK (stubs/). Start-up succeeds online with an app id; a load of a
 * non-empty placement makes it playable while the device is online; playing ends it.
 */
public final class VunglePub {
    private static final VunglePub INSTANCE = new VunglePub();

    private Context context;
    private boolean initialized;
    private final List<VungleAdEventListener> listeners = new ArrayList<>();
    private final Set<String> playable = new HashSet<>();

    public static VunglePub getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, String[] placements, VungleInitListener listener) {
        this.context = context;
        boolean ok = AdNetworks.online(context) && appId != null && !appId.isEmpty();
        AdNetworks.post(() -> {
            if (ok) {
                initialized = true;
                listener.onSuccess();
            } else {
                listener.onFailure(new IllegalStateException("Vungle start-up failed: " + Arrays.toString(placements)));
            }
        });
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void addEventListeners(VungleAdEventListener... added) {
        listeners.addAll(Arrays.asList(added));
    }

    public void clearEventListeners() {
        listeners.clear();
    }

    public boolean isAdPlayable(String placementId) {
        return playable.contains(placementId);
    }

    public void loadAd(String placementId) {
        boolean fills = initialized && AdNetworks.online(context) && placementId != null && !placementId.isEmpty();
        AdNetworks.post(() -> {
            if (fills) {
                playable.add(placementId);
            }
            for (VungleAdEventListener l : new ArrayList<>(listeners)) {
                l.onAdAvailabilityUpdate(placementId, fills);
            }
        });
    }

    /**
     * Vungle applies the config's sound setting and reports clicks; here the config is ignored and
     * clicked is always false.
     */
    public void playAd(String placementId, AdConfig config) {
        boolean plays = playable.remove(placementId);
        boolean finished = !AdNetworks.userClosesVideosEarly;
        AdNetworks.post(() -> {
            for (VungleAdEventListener l : new ArrayList<>(listeners)) {
                if (plays) {
                    l.onAdStart(placementId);
                    l.onAdEnd(placementId, finished, false);
                } else {
                    l.onUnableToPlayAd(placementId, "not loaded");
                }
            }
        });
    }

    /** The stand-in plays nothing in the background, so pausing and resuming change nothing. */
    public void onPause() {
    }

    public void onResume() {
    }
}
