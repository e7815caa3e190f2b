package com.google.android.gms.plus.model;

/**
 * Maps an AdX load error code to the mediation base's code; AdX reports AdMob's codes.
 */
public final class a_2 {
    public static int a(int adxCode) {
        return android.support.v7.appcompat.a_2.a(adxCode);
    }
}
