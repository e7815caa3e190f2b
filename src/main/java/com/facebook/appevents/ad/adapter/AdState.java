/*
 * Slot states held in AdAdapter.state; copyValues returns a fresh copy of the array on each call.
 */
package com.facebook.appevents.ad.adapter;

public enum AdState {
    Initing,
    Inited,
    Loading,
    Loaded,
    Error,
    Showing,
    Closed;

    public static AdState[] copyValues() {
        return (AdState[]) values().clone();
    }
}
