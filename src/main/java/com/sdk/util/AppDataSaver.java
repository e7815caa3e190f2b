package com.sdk.util;

import android.app.Activity;

import java.util.List;

import org.json.JSONArray;

/**
 * Records a promoted package among the pending ones and stores the three package lists in the
 * game's store, as JSON arrays under "cachedPackages", "installedPackages" and "pendingPackages".
 */
public final class AppDataSaver {
    private final Activity activity;
    private final ListProvider provider;

    public AppDataSaver(Activity activity, ListProvider provider) {
        this.activity = activity;
        this.provider = provider;
    }

    public void save(String packageName) {
        List pending = provider.getPendingPackages();
        if (!pending.contains(packageName)) {
            pending.add(packageName);
        }
        activity.getSharedPreferences("Cocos2dxPrefsFiles", Activity.MODE_PRIVATE).edit()
                .putString("cachedPackages", new JSONArray(provider.getCachedPackages()).toString())
                .putString("installedPackages", new JSONArray(provider.getInstalledPackages()).toString())
                .putString("pendingPackages", new JSONArray(pending).toString())
                .commit();
    }
}
