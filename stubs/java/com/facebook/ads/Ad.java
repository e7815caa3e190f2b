package com.facebook.ads;

/** Stand-in for the Audience Network SDK (stubs/): any ad of the network. */
public interface Ad {
}
