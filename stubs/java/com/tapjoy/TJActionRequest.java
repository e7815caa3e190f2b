package com.tapjoy;

/** Stand-in for the Tapjoy SDK (stubs/): a purchase or reward request from content; the stand-in makes none. */
public interface TJActionRequest {
}
