package com.sdk.util;

import android.net.Uri;

/**
 * The stats gateway's URLs that report the ad id for the user's UUID (act=306) and, for ad-click
 * referrers, the ad id with the server-assigned channel (act=307).
 */
public final class UrlBuilder {
    private static final String GATEWAY = "http://stats.example/remain/www/wwwroot/gateway.php";

    public static String buildUuidUrl(String packageName, String uuid, String adId) {
        return Uri.parse(GATEWAY).buildUpon().appendQueryParameter("act", "306").appendQueryParameter("p", packageName)
                .appendQueryParameter("uuid", uuid).appendQueryParameter("gid", adId).build().toString();
    }

    public static String buildUuid2Url(String packageName, String adId, String s2sChannel) {
        return Uri.parse(GATEWAY).buildUpon().appendQueryParameter("act", "307").appendQueryParameter("p", packageName)
                .appendQueryParameter("gid", adId).appendQueryParameter("channel", s2sChannel).build().toString();
    }
}
