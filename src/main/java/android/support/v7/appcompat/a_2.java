package android.support.v7.appcompat;

/**
 * Maps an AdMob load error code to the mediation base's code. AdMob's 1 (invalid request), 2
 * (network error) and 3 (no fill) are the base's own codes; anything else is an internal error.
 */
public final class a_2 {
    public static int a(int admobCode) {
        return admobCode >= 1 && admobCode <= 3 ? admobCode : com.google.android.gms.internal.games.a_2.ERROR_INTERNAL;
    }
}
