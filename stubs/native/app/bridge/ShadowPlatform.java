package app.bridge;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the game's native code (stubs/): a Robolectric shadow of platform that records each
 * native call with its argument, as "name(arg)", and prints it.
 */
@Implements(platform.class)
public class ShadowPlatform {
    public static final List<String> calls = new ArrayList<>();

    private static boolean record(String call) {
        calls.add(call);
        System.out.println("native <- " + call);
        return true;
    }

    @Implementation
    public static boolean nativeBulldogRequesInterstitialAdMapCallback(String id) {
        return record("deviceId(" + id + ")");
    }

    @Implementation
    public static boolean nativeIsBulldogHasDeviceId() {
        return record("hasDeviceId()");
    }

    @Implementation
    public static boolean nativeIsHasBulldogInterstitialAd(String name) {
        return record("hasInterstitialAd(" + name + ")");
    }

    @Implementation
    public static void nativeBulldogInterstitialAdCallback(String name) {
        record("interstitialAd(" + name + ")");
    }
}
