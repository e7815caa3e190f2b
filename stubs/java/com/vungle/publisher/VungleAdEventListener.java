package com.vungle.publisher;

/** Stand-in for the Vungle SDK (stubs/): the events of every placement. */
public interface VungleAdEventListener {
    void onAdEnd(String placementId, boolean successfulView, boolean clicked);

    void onAdStart(String placementId);

    void onUnableToPlayAd(String placementId, String reason);

    void onAdAvailabilityUpdate(String placementId, boolean available);
}
