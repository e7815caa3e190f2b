package com.facebook.appevents.ad.adapter;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Base for one ad network. It starts the network's SDK with the id list and keeps the slots of that
 * network by ad id, so SDK events can be routed to them. Subclasses override the empty hooks.
 */
public class AdPlatformAdapter {
    protected Activity activity;
    public Map<String, AdAdapter> adapters = new HashMap<>();

    public void init(Activity activity, int platformId, String idList) {
        this.activity = activity;
    }

    public void addAdapter(String adId, AdAdapter adapter) {
        adapters.put(adId, adapter);
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onStart() {
    }

    public void onStop() {
    }

    /**
     * True when the network consumed the back press.
     */
    public boolean onBackPressed() {
        return false;
    }
}
