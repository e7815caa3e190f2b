package com.tracking.analytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Receives the install referrer and keeps it; a deep link may take its place. Its "pid" parameter
 * names the ad network that brought the install.
 */
public class ReferrerHelper extends BroadcastReceiver {
    private static final String KEY = "installReferrer";

    @Override
    public void onReceive(Context context, Intent intent) {
        String referrer = intent.getStringExtra("referrer");
        if (referrer != null) {
            putReferrerChannel(context, referrer);
        }
    }

    public static void putReferrerChannel(Context context, String referrer) {
        context.getSharedPreferences("Cocos2dxPrefsFiles", Context.MODE_PRIVATE).edit().putString(KEY, referrer).commit();
    }

    /** The referrer's pid, or "" when there is none. */
    public static String pidOfTrack(Context context) {
        String referrer = context.getSharedPreferences("Cocos2dxPrefsFiles", Context.MODE_PRIVATE).getString(KEY, "");
        String query = referrer.contains("?") ? referrer.substring(referrer.indexOf('?') + 1) : referrer;
        String pid = Uri.parse("referrer://install?" + query).getQueryParameter("pid");
        return pid == null ? "" : pid;
    }

    /** Whether the pid names Google Ads or Facebook. */
    public static boolean isAdwordsFbRef(Context context) {
        String pid = pidOfTrack(context).toLowerCase();
        return pid.contains("adwords") || pid.contains("googleads") || pid.contains("facebook");
    }
}
