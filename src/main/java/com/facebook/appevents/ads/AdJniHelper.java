/*
 * Declares static native callbacks that report ad events for an adapter key string. They are
 * implemented outside Java through JNI and have no Java bodies here, so the native library must be
 * loaded before any of them is called.
 */
package com.facebook.appevents.ads;

public class AdJniHelper {
    public static native void nativeOnAdStartLoading(String strAdapterKey);

    public static native void nativeOnAdLoadError(String strAdapterKey, String strError);

    public static native void nativeOnAdLoaded(String strAdapterKey);

    public static native void nativeOnAdShow(String strAdapterKey, String strError);

    public static native void nativeOnAdClicked(String strAdapterKey, String strPositionId);

    public static native void nativeOnPauseGameByAd(String strAdapterKey, String strError);

    public static native void nativeOnAdClosed(String strAdapterKey, String strPositionId);

    public static native void nativeOnVideoAdRewardGot(String strAdapterKey, String strPositionId);

    public static native void onSdkAdContinue(String strAdapterKey);
}
