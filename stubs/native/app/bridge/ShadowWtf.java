package app.bridge;

import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the game's native integrity checks (stubs/): a Robolectric shadow of wtf whose checks
 * always refuse: iswtfCheckok answers false and wtf answers "".
 */
@Implements(wtf.class)
public class ShadowWtf {
    @Implementation
    public static boolean iswtfCheckok(Context context) {
        return false;
    }

    @Implementation
    public static String wtf(Context context, String adid) {
        return "";
    }
}
