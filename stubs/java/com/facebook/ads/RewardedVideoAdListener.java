package com.facebook.ads;

/** Stand-in for the Audience Network SDK (stubs/): the callbacks of a rewarded video. */
public interface RewardedVideoAdListener extends AdListener {
    void onRewardedVideoCompleted();

    void onRewardedVideoClosed();
}
