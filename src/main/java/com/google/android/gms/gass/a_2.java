package com.google.android.gms.gass;

import android.content.Context;

/**
 * Base of a mediation rewarded adapter: an interstitial base that also reports the reward.
 */
public abstract class a_2 extends com.google.android.gms.internal.games.a_2 {
    public a_2(Context context) {
        super(context);
    }

    protected void onRewardSuccess() {
        if (listener != null) {
            listener.onRewardSuccess();
        }
    }
}
