package com.f.cache;

import android.content.Context;

import java.util.Map;

import org.json.JSONObject;

/**
 * A small cache: each key holds a map, stored as JSON in the "CacheFacade" store.
 */
public final class CacheFacade {
    public static void put(Context context, String key, Map map) {
        context.getSharedPreferences("CacheFacade", Context.MODE_PRIVATE).edit()
                .putString(key, new JSONObject(map).toString()).commit();
    }
}
