package stub.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in support shared by the ad network stand-ins in stubs/: the device's network state, the
 * main looper that SDK callbacks are posted to, and what the user does with a rewarded video.
 */
public final class AdNetworks {
    /**
     * When true the user closes every rewarded video before its end, so no reward is earned.
     */
    public static boolean userClosesVideosEarly = false;

    public static boolean online(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void post(Runnable... steps) {
        Handler handler = new Handler(Looper.getMainLooper());
        for (Runnable step : steps) {
            handler.post(step);
        }
    }
}
