package com.ironsource.c;

/** Stand-in for the IronSource SDK (stubs/): the ad units that start-up may ready. */
public enum v {
    REWARDED_VIDEO
}
