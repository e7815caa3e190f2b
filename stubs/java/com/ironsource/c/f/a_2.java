package com.ironsource.c.f;

/** Stand-in for the IronSource SDK (stubs/): the interstitial callbacks; nothing here uses interstitials. */
public interface a_2 {
}
