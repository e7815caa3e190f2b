package com.google.android.gms.ads.reward;

/** Stand-in for the AdMob SDK (stubs/): the reward a finished video earns. */
public final class RewardItem {
}
