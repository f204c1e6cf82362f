/*
 * Singleton wrapper of one private SharedPreferences file; getInstance keeps the application
 * context, so no activity is held by the store.
 */
package com.zalvaza.sdk.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's key-value store: one SharedPreferences file.
 */
public class PreferenceStore {

    public static PreferenceStore instance;

    public final SharedPreferences preferences;

    public PreferenceStore(Context context) {
        preferences = context.getSharedPreferences("zs_sdk", Context.MODE_PRIVATE);
    }

    public static synchronized PreferenceStore getInstance(Context context) {
        if (instance == null) {
            instance = new PreferenceStore(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * The stored value, or defaultValue when the key is absent.
     */
    public Object get(String key, Object defaultValue) {
        // getAll returns entries of every value type, so get returns whatever was stored as it is,
        // and the caller casts it.
        Object value = preferences.getAll().get(key);
        return value != null ? value : defaultValue;
    }

    public void put(String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a get right after
        // it already sees the new value.
        preferences.edit().putString(key, value).apply();
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }
}
