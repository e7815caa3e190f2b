/*
 * Translates an Audience Network AdError into the code set of the games error class. Network and
 * no-fill errors keep their meaning, and every other code becomes an internal error.
 */
package com.facebook.internal;

import com.facebook.ads.AdError;

/**
 * Maps an Audience Network load error to the mediation base's code.
 */
public final class a_2 {
    public static int a(AdError error) {
        switch (error.getErrorCode()) {
            case AdError.NETWORK_ERROR_CODE:
                return com.google.android.gms.internal.games.a_2.ERROR_NETWORK;
            case AdError.NO_FILL_ERROR_CODE:
                return com.google.android.gms.internal.games.a_2.ERROR_NO_FILL;
            default:
                return com.google.android.gms.internal.games.a_2.ERROR_INTERNAL;
        }
    }
}
