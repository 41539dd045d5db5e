// Stand-in for Firebase Remote Config (not served here): no server, so it serves the defaults the app sets.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import java.util.HashMap;
import java.util.Map;

/**
 * Answers lookups only from the defaults last given to setDefaultsAsync, stored as strings;
 * Firebase Remote Config also serves values fetched from its server, whereas fetchAndActivate here
 * completes at once with false.
 */
public final class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;
    private final Map<String, String> defaults = new HashMap<>();

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    // Settings only shape fetches, and none happen here.
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return done(null);
    }

    public synchronized Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        this.defaults.clear();
        for (Map.Entry<String, Object> e : defaults.entrySet()) this.defaults.put(e.getKey(), String.valueOf(e.getValue()));
        return done(null);
    }

    // Nothing can be fetched, so nothing new is activated.
    public Task<Boolean> fetchAndActivate() {
        return done(false);
    }

    public synchronized FirebaseRemoteConfigValue getValue(String key) {
        String v = defaults.get(key);
        return new FirebaseRemoteConfigValue(v == null ? "" : v);
    }

    public String getString(String key) {
        return getValue(key).asString();
    }

    public long getLong(String key) {
        return getValue(key).asLong();
    }

    public boolean getBoolean(String key) {
        return getValue(key).asBoolean();
    }

    public synchronized Map<String, FirebaseRemoteConfigValue> getAll() {
        Map<String, FirebaseRemoteConfigValue> all = new HashMap<>();
        for (String key : defaults.keySet()) all.put(key, getValue(key));
        return all;
    }

    private static <T> Task<T> done(T result) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        source.setResult(result);
        return source.getTask();
    }
}
