package com.facebook.appevents.a.a.f;

import com.sdk.util.Logger;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementVideoListener;

/**
 * Video listener for one placement.
 */
final class TapjoyVideoListener implements TJPlacementVideoListener{

    private TapjoyPlacementAdapter adapter;

    TapjoyVideoListener(TapjoyPlacementAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onVideoStart(TJPlacement tjPlacement) {
        Logger.log("TJPlacement", "id:"+tjPlacement.getName() + "onVideoStart");
    }

    @Override
    public final void onVideoError(TJPlacement tjPlacement, String adError) {
        // Errors are only logged, so the completion flag is never set for a failed video.
        Logger.log("TJPlacement", "id:"+tjPlacement.getName() + "onVideoError:"+adError);
    }

    @Override
    public final void onVideoComplete(TJPlacement tjPlacement) {
        Logger.log("TJPlacement", "id:"+tjPlacement.getName() + "onVideoComplete");
        // Sets the shared flag that the dismissal handler reads to pick a reward over a close. The
        // game pause is reported at completion, not at start.
        TapjoyAdapter.videoCompleted = true;
        adapter.notifyPauseGame();
    }
}
