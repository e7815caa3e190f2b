package com.facebook.ads;

/** Stand-in for the Audience Network SDK (stubs/): what a load caches ahead; the stand-in caches nothing. */
public enum CacheFlag {
    ALL
}
