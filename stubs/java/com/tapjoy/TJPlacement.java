/*
 * Fills and shows a placement without a server, posting each callback to the main looper.
 */
package com.tapjoy;

import stub.ads.AdNetworks;

/**
 * Stand-in for the Tapjoy SDK (stubs/): one placement. A request fills when connected, online and
 * named; showing plays its video to the end unless the user closes it early.
 */
public final class TJPlacement {
    private final String name;
    private final TJPlacementListener listener;
    private TJPlacementVideoListener videoListener;
    private boolean ready;

    TJPlacement(String name, TJPlacementListener listener) {
        this.name = name == null ? "" : name;
        this.listener = listener;
    }

    public String getName() {
        return name;
    }

    public void setVideoListener(TJPlacementVideoListener videoListener) {
        this.videoListener = videoListener;
    }

    public void requestContent() {
        String error = !Tapjoy.connected ? "not connected"
                : !AdNetworks.online(Tapjoy.context) ? "network unavailable" : name.isEmpty() ? "no content" : null;
        AdNetworks.post(() -> {
            if (error != null) {
                listener.onRequestFailure(this, new TJError(error));
                return;
            }
            listener.onRequestSuccess(this);
            ready = true;
            listener.onContentReady(this);
        });
    }

    public boolean isContentAvailable() {
        return ready;
    }

    /**
     * Both checks read one flag, unlike Tapjoy, where content can be available before it is ready.
     */
    public boolean isContentReady() {
        return ready;
    }

    public void showContent() {
        if (!ready) {
            return;
        }
        ready = false;
        AdNetworks.post(() -> listener.onContentShow(this), () -> {
            if (videoListener != null) {
                videoListener.onVideoStart(this);
                if (!AdNetworks.userClosesVideosEarly) {
                    videoListener.onVideoComplete(this);
                }
            }
        }, () -> listener.onContentDismiss(this));
    }
}
